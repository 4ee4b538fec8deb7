/*
 * Paired callbacks for adding and removing a page; either one may receive a null Position.
 */
package com.ralroren.pdftoslideshow.interfaces

import com.ralroren.pdftoslideshow.model.Position

/**
 * Told by SelectionAdapter when a page is ticked or unticked in the grid.
 */
interface OnPositionChaned {
    fun addPosition(positionclass: Position?)
    fun removePosition(positionclass: Position?)
}
