package app.model

/** One choice of an onboarding list: its value is what is shown and stored. */
interface Option {
    val value: String
}
