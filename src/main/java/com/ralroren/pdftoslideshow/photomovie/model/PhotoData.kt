package com.ralroren.pdftoslideshow.photomovie.model

/**
 * One picture of the slideshow: the path of a page image rendered by Selection.
 */
class PhotoData(val uri: String)
