package f4

/** The decompiled name of androidx.navigation.NavController. */
typealias k_2 = androidx.navigation.NavController
