/*
 * Gives three composable names for one image call: each forwards its url, description, modifier
 * and scaling unchanged until RemoteImage hands them to AsyncImage with the url as the model.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url] through Coil, under the names the screens call it by. */
@Composable
fun RemoteImage(url: String, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)

/**
 * Keeps RemoteImage's Fit default, so callers see the same scaling.
 */
@Composable
fun SmartImage(url: String, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    RemoteImage(url, contentDescription, modifier, contentScale)

/**
 * Same defaults and forwarding as SmartImage.
 */
@Composable
fun ServerImage(url: String, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    RemoteImage(url, contentDescription, modifier, contentScale)
