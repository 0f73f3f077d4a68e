package app.model

/** The sexual orientation choices (users.sex_tgt), in the same codes as Gender. */
enum class SexualOrientation(override val value: String) : Option {
    MAN("Man"),
    WOMAN("Woman"),
    LESBIAN("L"),
    GAY("G"),
    BISEXUAL("B"),
    TRANSGENDER("T"),
    QUEER("Q"),
    ASEXUAL("A"),
    OTHER("Other"),
}
