/*
 * Draws one store character as a tappable card: picture, name with an optional VIP mark, and a
 * status line chosen from the store's selected product and its rentals.
 */
package shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto

/**
 * One character of the store: picture, name and rent price; the one in use is marked and a rented
 * one shows its days left.
 */
@Composable
fun ProductCard(product: NokaUrunDto, store: NokaMagazaDto, onClick: () -> Unit) {
    // Finds this product's rental by id; null when it isn't rented.
    val rental = store.rentals.firstOrNull { it.productId == product.id }
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surface).clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fit scaling keeps the whole standing picture visible inside the 96dp-high box.
        AsyncImage(product.standingUrl, product.name, Modifier.fillMaxWidth().height(96.dp), contentScale = ContentScale.Fit)
        // A blank name falls back to the product code; the VIP suffix follows either one.
        Text(product.name.ifBlank { product.code } + if (product.vip) " · VIP" else "", color = PaletteTheme.palette.text, fontSize = 13.sp, maxLines = 1)
        // In use wins over a rental, which wins over the price, so a selected rented product shows
        // only "Kullanılıyor"; e.g. priceDiamond 1500 and rentDays 7 give "💎 " + grouped 1500 + "
        // / 7 gün".
        val status = when {
            store.selectedId == product.id -> "Kullanılıyor"
            rental != null -> "${rental.remainingDays} gün"
            else -> "💎 " + formatGroupedNumber(product.priceDiamond) + " / ${product.rentDays} gün"
        }
        Text(status, color = PaletteTheme.palette.muted, fontSize = 11.sp, maxLines = 1)
    }
}
