package com.ralroren.pdftoslideshow.model

/**
 * One row of the PDF list: the file name, its size and date as shown, and the full path.
 */
class PdfModel(var name: String, var size: String, var date: String, var path: String)
