package app.chat.details

import kotlin.random.Random

/** One of the ice-breaker questions, picked at random. */
fun Array<String>.pickRandomQuestion(): String = getOrNull(Random.nextInt(size)).orEmpty()
