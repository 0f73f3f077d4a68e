package app.nav.destination

import app.media.AnimationSpecs
import destinations.CommentsScreenDestination
import destinations.LikesPagerScreenDestination
import destinations.PostRecordingScreenDestination
import destinations.ProfileOverviewScreenDestination
import destinations.ReportPostDestination
import f4.h
import q.f1_2
import q.k_2
import ue.b_2

object NavGraphDestinationRule : b_2.a_2 {
    override fun k_2<h>.a(): f1_2? = null
    override fun k_2<h>.c() = when (a().y.E) {
        ProfileOverviewScreenDestination.ROUTE, ReportPostDestination.route, LikesPagerScreenDestination.route ->
            k_2.h(this, 0, AnimationSpecs.fastTweenEased)
        else -> null
    }
    override fun k_2<h>.e() = when (c().y.E) {
        ProfileOverviewScreenDestination.ROUTE, ReportPostDestination.route, LikesPagerScreenDestination.route ->
            k_2.i(this, 0, AnimationSpecs.fastTweenEased)
        else -> null
    }
    override fun k_2<h>.d() = when (a().y.E) {
        ProfileOverviewScreenDestination.ROUTE, LikesPagerScreenDestination.route, ReportPostDestination.route,
        PostRecordingScreenDestination.ROUTE, CommentsScreenDestination.route ->
            k_2.h(this, 1, AnimationSpecs.fastTweenEased)
        else -> null
    }
}
