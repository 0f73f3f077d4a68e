package app.cache.clear

/**
 * Loads the interest categories (stored ones first, else the bundled asset) into the view model.
 */
suspend fun InterestsLoadCoroutine(viewModel: InterestsViewModel) {
    viewModel.getInterestListUseCase.load().collect(InterestsCollector(viewModel))
}
