package app.ui.components

/** How a run of amplitudes is reduced to one bar. */
enum class Aggregation { Average, Max, Min }

/** Where a waveform bar sits in the canvas height. */
enum class BarAlignment { Top, Center, Bottom }
