package app.profile.dialogs

// Click action of a zodiac chip: selects the chip's zodiac.
class ZodiacSelectAction(
    private val onSelect: (String) -> Unit,
    private val zodiac: String,
) : () -> Unit {
    /**
     * Always reports this chip's own zodiac value.
     */
    override fun invoke() {
        onSelect(zodiac)
    }
}
