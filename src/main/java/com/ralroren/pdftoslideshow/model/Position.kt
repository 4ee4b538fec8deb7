package com.ralroren.pdftoslideshow.model

/**
 * One page of the PDF in the selection grid: count is the page index from 0, isSelected whether it
 * goes into the slideshow. Lists find it by identity, so each page has one instance.
 */
class Position(var count: Int, var isSelected: Boolean)
