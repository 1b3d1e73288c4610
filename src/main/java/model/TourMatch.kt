package model

/** The other-tour rows' name for a match of the round. */
typealias TourMatch = tour.TourMatch
