/*
 * Submits a new store product from form text states: the fields are trimmed and passed to
 * urunEkle, which wraps them in a MagazaUrunEkleBody for magazaUrunEkle, and the Result from
 * ApiErrors.executeRequest becomes a confirmation or an error message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.MagazaUrunEkleBody

internal suspend fun AddProductCoroutine(
    onSaved: (String) -> Unit,
    api: AppState,
    productCode: MutableState<String>,
    productName: MutableState<String>,
    productPrice: MutableState<String>,
    productImage: MutableState<String>,
    productCategory: MutableState<String>,
    productStock: MutableState<String>,
    productTags: MutableState<String?>,
    productVisibility: MutableState<String?>,
    statusMessage: MutableState<String?>,
    errorMessage: MutableState<String?>
) {
    val result = ApiErrors.executeRequest {
        // Blank code and image go as null; stock that isn't a whole number, such as "" or "abc",
        // goes as -1, while "12" goes as 12.
        api.api.urunEkle(
            kod = productCode.value.trim().ifBlank { null },
            ad = productName.value.trim(),
            fiyat = productPrice.value.trim(),
            gorsel = productImage.value.trim().ifBlank { null },
            etiket = productCategory.value.trim(),
            stok = productStock.value.toLongOrNull() ?: -1L,
            durumu = productTags.value,
            rozetler = productVisibility.value,
        )
    }
    // Cleared on either outcome; success then reports through onSaved, naming the trimmed product
    // or "Yeni ürün" when it is blank, and failure sets errorMessage from ApiErrors.userMessage.
    statusMessage.value = null
    result.fold(
        onSuccess = {
            val name = productName.value.trim().ifBlank { "Yeni ürün" }
            onSaved("$name mağazaya eklendi")
        },
        onFailure = { errorMessage.value = ApiErrors.userMessage(it) }
    )
}

/** Adds a store product through magazaUrunEkle, each argument as the body's field of that name. */
suspend fun LuckyApi.urunEkle(
    kod: String?, ad: String, fiyat: String, gorsel: String?, etiket: String, stok: Long, durumu: String?, rozetler: String?,
) = magazaUrunEkle(MagazaUrunEkleBody(kod, ad, fiyat, gorsel, etiket, stok, durumu, rozetler))
