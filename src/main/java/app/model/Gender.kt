package app.model

/** The gender choices; the values are the codes the avatars' genderTag and the profile views use. */
enum class Gender(override val value: String) : Option {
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
