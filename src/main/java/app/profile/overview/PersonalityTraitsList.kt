/*
 * Supplies the trait section of a lazy list as a function value. Invoking it with a LazyListScope
 * adds one header item and then one item per trait category.
 */
package app.profile.overview

import jp.nornevik.slo.common.models.PersonalityTrait
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Lazy list content for personality traits (header + items).
 */
class PersonalityTraitsList(
    private val traits: List<PersonalityTrait>,
    private val viewModel: ProfileViewModel
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item(content = PersonalityTraitsSingletons.traitsHeaderContent)
        val traitItems = PersonalityTraitItems(traits, viewModel)
        // All items of one invocation share the same PersonalityTraitItems instance.
        scope.items(
            count = traits.size,
            itemContent = { index -> with(traitItems) { Content(index) } }
        )
    }
}
