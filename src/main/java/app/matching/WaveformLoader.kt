/*
 * Runs Amplituda on the given audio URL and returns the decoded amplitude values as a list of
 * integers.
 */
package app.matching

import linc.com.amplituda.Amplituda

class WaveformLoader(private val amplituda: Amplituda) {

    fun loadAmplitudes(audioUrl: String): List<Int> {
        return amplituda
            .processAudio(audioUrl)
            .get()
            .amplitudesAsList()
    }
}
