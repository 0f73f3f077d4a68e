package ue

/** The argument-less destination type the Java destination interfaces extend. */
interface d_2 : destinations.UnitRoute
