package jp.nornevik.slo.modules.login.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.geocode.CountriesJsonReader

/**
 * ViewModel for handling country selection operations.
 *
 * @property getCountryListUseCase Use case for retrieving the list of country codes.
 *
 */
@HiltViewModel
class CountrySelectionViewModel @Inject constructor(
    private val getCountryListUseCase: CountriesJsonReader,
) :
    ViewModel()
