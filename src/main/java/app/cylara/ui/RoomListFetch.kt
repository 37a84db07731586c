/*
 * Loads the followed-room list by handing the session API to ProtoInputDecoder.fetchFollowing.
 */
package app.cylara.ui

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.data.net.FollowingItem

suspend fun roomListFetch(owner: CylaRaViewModel): List<FollowingItem> = ProtoInputDecoder.fetchFollowing(owner.session.api)
