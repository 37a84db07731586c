/*
 * Holds one feed moment as decoded by kotlinx.serialization: the author card, body and image,
 * counters, viewer flags, paywall and review fields, and optional video, social and link parts;
 * isVideo is derived from whether video is present.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id and author lack defaults, so JSON missing either fails to decode; other absent keys take
 * defaults, such as reviewState "ok" and zero counts. isVideo has no backing field, so it is not
 * serialized.
 */
@Serializable
data class MomentDto(
    val id: Long,
    val author: CardDto,
    val body: String? = null,
    val imageUrl: String? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val likedByMe: Boolean = false,
    val mine: Boolean = false,
    val createdAt: String = "",
    val previewUrl: String? = null,         // 预览图
    val blurred: Boolean = false,           // 是否模糊显示
    val locked: Boolean = false,
    val unlockPriceDiamond: Int? = null,
    val reviewState: String = "ok",         // 审核状态
    val commentPriceDiamond: Int = 0,       // 评论需支付钻石（0=免费）
    val nsfwScore: Double? = null,          // 审核分
    val reportCount: Int = 0,               // 举报次数
    val giftCount: Long = 0,                // 礼物次数
    val viewCount: Long = 0,                // 浏览量
    val authorInfo: MomentAuthorInfo = MomentAuthorInfo(),
    val shareUrl: String? = null,
    val video: MomentVideoDto? = null,
    val social: MomentSocialDto? = null,
    val link: MomentLinkDto? = null,
    val storyUntil: String? = null
) {
    /** A video moment (its image is the video's cover). */
    val isVideo: Boolean get() = video != null
}
