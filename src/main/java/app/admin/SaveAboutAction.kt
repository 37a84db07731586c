/*
 * Gathers the company-info form and the support name into an AboutBody, sends it with
 * adminSetAbout and returns the API's reply untyped.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AboutBody
import com.pelvalin.app.data.net.AboutCompanyDto
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

class SaveAboutAction(
private val repository: AppState,
private val formState: SnapshotStateMap<String, String>,
private val nameState: MutableState<String>,
 ) : suspend () -> Any? {
override suspend fun invoke(): Any? {
        // Surrounding whitespace is trimmed and an empty result becomes null: "  ali " sends
        // "ali", while "   " sends no value. This value goes out as the body's text field.
        val supportUsername = nameState.value.trim().takeIf { it.isNotEmpty() }
        // Each of the nine company fields is looked up by its key in this copied map, so all of
        // them are read from the same contents even if formState changes meanwhile.
        val f = formState.toMap()
        return repository.api.adminSetAbout(
                        AboutBody(
                            company = AboutCompanyDto(
                                name = readTrimmed(f, "name"),
                                mersisNo = readTrimmed(f, "mersisNo"),
                                taxOffice = readTrimmed(f, "taxOffice"),
                                taxNo = readTrimmed(f, "taxNo"),
                                tradeRegistryNo = readTrimmed(f, "tradeRegistryNo"),
                                address = readTrimmed(f, "address"),
                                phone = readTrimmed(f, "phone"),
                                email = readTrimmed(f, "email"),
                                kepAddress = readTrimmed(f, "kepAddress"),
                            ),
                            text = supportUsername,
                        ),
                    )
    }
    }
