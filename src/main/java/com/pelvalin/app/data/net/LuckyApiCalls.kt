/*
 * Adapts single LuckyApi calls for their callers: some pass on one field of the endpoint's
 * response, others turn plain strings or maps into the body the endpoint takes. Each function
 * makes exactly one api call and catches nothing, so a failed request reaches the caller
 * unchanged.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The suspending bodies of LuckyApi's default methods that reshape an endpoint's answer or build
 * a JSON body.
 */
object LuckyApiCalls {

    /**
     * Only the items list is kept; the response's other fields are dropped.
     */
    @JvmStatic
    suspend fun modAnalizRows(api: LuckyApi, period: String): List<ModAnalizSatiri> =
        api.modAnaliz(period).items

    @JvmStatic
    suspend fun modAnalizActions(api: LuckyApi, userId: Long, period: String): List<ModIslemDto> =
        api.modAnalizDetay(userId, period).actions

    /**
     * The result is null whenever the response's family field is null.
     */
    @JvmStatic
    suspend fun myFamilyDto(api: LuckyApi): FamilyDto? = api.myFamily().family

    /** A price that is not a whole number is left out of the body. */
    @JvmStatic
    suspend fun updateFrame(api: LuckyApi, frame: CerceveYonetimDto, name: String, price: String, image: String): CerceveYonetimDto =
        api.cerceveGuncelle(
            frame.code,
            buildJsonObject {
                put("name", name)
                // Trimming lets " 150 " go through as 150; "12.5" or an empty field yields null,
                // so the key is omitted.
                price.trim().toLongOrNull()?.let { put("priceDiamond", it) }
                put("assetUrl", image)
            },
        )

    /**
     * A key missing from the map becomes a null field, and keys not read here are ignored.
     */
    @JvmStatic
    suspend fun updateAbout(api: LuckyApi, body: Map<String, String?>): AboutDto =
        api.adminSetAbout(
            AboutBody(
                text = body["text"],
                company = AboutCompanyDto(
                    name = body["name"],
                    mersisNo = body["mersisNo"],
                    taxOffice = body["taxOffice"],
                    taxNo = body["taxNo"],
                    tradeRegistryNo = body["tradeRegistryNo"],
                    address = body["address"],
                    phone = body["phone"],
                    email = body["email"],
                    kepAddress = body["kepAddress"],
                ),
            ),
        )

    /**
     * Each value becomes a JSON string, and a null value becomes JSON null; the key is still sent.
     */
    @JvmStatic
    suspend fun sesAyarla(api: LuckyApi, body: Map<String, String?>): SesAyarDto =
        api.setSesAyarJson(JsonObject(body.mapValues { (_, value) -> JsonPrimitive(value) }))
}
