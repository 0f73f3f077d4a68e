package jp.nornevik.slo.modules.login.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.geocode.CountriesJsonReader
import app.geocode.CountriesLoader
import jp.nornevik.slo.common.models.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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
    ViewModel() {
    /**
     * The countries of countries.json; an unreadable file gives none.
     */
    val countries: Flow<List<Country>> = flow { CountriesLoader(getCountryListUseCase)(this) }
}
