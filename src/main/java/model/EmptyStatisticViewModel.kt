package model

/** Achievement value that is not shown. */
class EmptyStatisticViewModel
