package data

import app.core.ResourceProvider
import com.britelio.data.network.AuthToken
import datasource.PreferencesDataSourceImpl

/** The app's stored settings and session, kept by [dataSource]. */
class PreferenceRepositoryImpl(
    val dataSource: PreferencesDataSourceImpl,
    val resources: ResourceProvider
) {
    fun saveAuthToken(token: AuthToken) = dataSource.saveAuthToken(token)
}
