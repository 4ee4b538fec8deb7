/*
 * Keeps one process-wide SharedPreferences file named by PAYED and reads and writes boolean flags
 * in it. init must run before readbool or writebool, because both dereference the stored instance
 * with !!; later init calls keep the first instance.
 */
package com.ralroren.pdftoslideshow.perefrences

import android.content.Context
import android.content.SharedPreferences

class SubscribePerefrences {
    companion object {
        const val PAYED="payed"
        private var PAYEDPAEREF: SharedPreferences? = null

         fun init(context: Context) {
            // Initialize shared preferences
             if (PAYEDPAEREF == null) {
                 PAYEDPAEREF = context.getSharedPreferences(PAYED, Context.MODE_PRIVATE)
             }
        }

        fun readbool(key: String, defValue: Boolean): Boolean? {
            return PAYEDPAEREF!!.getBoolean(key, defValue)
        }

        fun writebool(key: String, value: Boolean) {
            val editor = PAYEDPAEREF!!.edit()
            editor.putBoolean(key, value)
            // commit writes synchronously before returning, so a following readbool sees the new
            // value.
            editor.commit()
        }

        fun SubscribePerrfrences() {}
    }
}
