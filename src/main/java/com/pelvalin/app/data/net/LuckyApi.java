/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method binds one HTTP verb
 * and a path relative to the client's base URL, and takes its path segments, query keys and JSON
 * body from its parameters. Every method ends in a Continuation and returns Object, which is how
 * Retrofit sees a Kotlin suspend function from Java, so the result arrives through the
 * continuation as the named response type. Many endpoints appear twice or three times under
 * different names, or with a typed body beside a JsonObject body, so different screens can call
 * the same request. The default methods hold no state: they build a body and call one of the
 * abstract methods, or hand the call to LuckyApiCalls. No call depends on another having run
 * first, apart from the server-side steps a caller chains, such as creating an upload and then
 * completing it.
 */
package com.pelvalin.app.data.net;

import com.pelvalin.app.ui.admin.MomentAutoApproveBody;
import com.pelvalin.app.ui.admin.MomentAutoApproveDto;
import com.pelvalin.app.ui.store.TelraTraBuyBody;
import com.pelvalin.app.ui.store.TelraTraStoreDto;

import kotlinx.serialization.json.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LuckyApi {

    // --- Auth / app config ---

    @POST("auth/login")
    Object login(@Body LoginBody body, Continuation<? super LoginResult> continuation);

    /**
     * Shares the "auth/login" prefix with login but is a separate endpoint with its own body type,
     * LoginVerifyBody.
     */
    @POST("auth/login/verify")
    Object loginVerify(@Body LoginVerifyBody body, Continuation<? super AuthResponse> continuation);

    /**
     * Its result type is the same AuthResponse that loginVerify and guestLogin return, so one
     * handler can take the answer of any of the three.
     */
    @POST("auth/register")
    Object register(@Body RegisterBody body, Continuation<? super AuthResponse> continuation);

    /**
     * The guest sign-in takes its own GuestLoginBody; whether it is allowed is read and written by
     * adminGuestLogin and adminSetGuestLogin further down.
     */
    @POST("auth/guest")
    Object guestLogin(@Body GuestLoginBody body, Continuation<? super AuthResponse> continuation);

    /**
     * Returns the same RequestCodeResponse type as requestEmailCode, although the two post to
     * different paths and bodies.
     */
    @POST("auth/register/request-code")
    Object requestSignupCode(@Body RequestCodeBody body, Continuation<? super RequestCodeResponse> continuation);

    /**
     * Sends a RefreshBody as the body, unlike logoutAll, which carries none and answers with
     * LogoutAllDto instead of OkDto.
     */
    @POST("auth/logout")
    Object logout(@Body RefreshBody body, Continuation<? super OkDto> continuation);

    @POST("auth/logout-all")
    Object logoutAll(Continuation<? super LogoutAllDto> continuation);

    /**
     * Answers with RefreshResponse rather than OkDto, so the caller gets a response of the type
     * logout's RefreshBody request relates to, not a bare acknowledgement.
     */
    @POST("auth/change-password")
    Object changePassword(@Body ChangePasswordBody body, Continuation<? super RefreshResponse> continuation);

    /**
     * The reset is two calls: this request answers with AcceptedDto, and confirmPasswordReset
     * posts a ResetConfirmBody to a separate path.
     */
    @POST("auth/password-reset/request")
    Object requestPasswordReset(@Body ResetRequestBody body, Continuation<? super AcceptedDto> continuation);

    /**
     * Second step of the reset that requestPasswordReset starts; it has its own body type and
     * answers with ResetDto.
     */
    @POST("auth/password-reset/confirm")
    Object confirmPasswordReset(@Body ResetConfirmBody body, Continuation<? super ResetDto> continuation);

    /**
     * Retrofit drops a query parameter whose value is null, so appConfig(null, null) builds the
     * same bare "app/config" URL as the overload below; appConfig("android", "2") builds
     * "app/config?platform=android&version=2", keys in parameter order.
     */
    @GET("app/config")
    Object appConfig(@Query("platform") String platform, @Query("version") String version, Continuation<? super AppConfigDto> continuation);

    /**
     * The same request without platform and version, for callers that only read the shared
     * settings.
     */
    @GET("app/config")
    Object appConfig(Continuation<? super AppConfigDto> continuation);

    // --- Me ---

    @GET("me")
    Object me(Continuation<? super MeDto> continuation);

    // --- Uploads ---

    @POST("uploads")
    Object createUpload(@Body UploadTicketBody body, Continuation<? super UploadTicket> continuation);

    /**
     * The id goes into the path as a String; Retrofit percent-encodes it, so a value "a/b" becomes
     * "uploads/a%2Fb/complete" and cannot add path segments.
     */
    @POST("uploads/{id}/complete")
    Object completeUpload(@Path("id") String ulid, Continuation<? super UploadDto> continuation);

    // --- Sessions ---

    @POST("sessions/{id}/heartbeat")
    Object heartbeat(@Path("id") long roomId, Continuation<? super HeartbeatResponse> continuation);

    /**
     * Same path shape as heartbeat and keepOpen; only the last segment and the response type
     * differ.
     */
    @POST("sessions/{id}/end")
    Object endSession(@Path("id") long roomId, Continuation<? super EndSessionResponse> continuation);

    /**
     * Answers with KeepOpenResponse, a separate type from the heartbeat and end responses.
     */
    @POST("sessions/{id}/keep-open")
    Object keepOpen(@Path("id") long roomId, Continuation<? super KeepOpenResponse> continuation);

    // --- Profile ---

    @PATCH("me")
    Object updateMe(@Body UpdateMeBody body, Continuation<? super MeDto> continuation);

    /** Raw JSON body — for keys not in {@link UpdateMeBody}. */
    @PATCH("me")
    Object updateMeRaw(@Body JsonObject body, Continuation<? super MeDto> continuation);

    /**
     * The user id is a primitive long, so the path segment is always a number and can never be
     * null.
     */
    @GET("users/{id}")
    Object user(@Path("id") long userId, Continuation<? super PublicUserDto> continuation);

    /**
     * gender and nearby are object types and are dropped when null, while the int limit is always
     * sent; planet("f", null, 20) builds "discover/planet?gender=f&limit=20".
     */
    @GET("discover/planet")
    Object planet(@Query("gender") String gender,
                  @Query("nearby") Boolean nearby,
                  @Query("limit") int limit,
                  Continuation<? super PlanetResponse> continuation);

    /**
     * type and period are left out of the URL when null; limit, an int, is always present.
     */
    @GET("leaderboards")
    Object leaderboards(@Query("type") String type,
                        @Query("period") String period,
                        @Query("limit") int limit,
                        Continuation<? super LeaderboardResponse> continuation);

    /**
     * Answers with the same RoomsResponse type as rooms, so one list renderer can take either.
     */
    @GET("rooms/following")
    Object followedRooms(@Query("limit") int limit, Continuation<? super RoomsResponse> continuation);

    /**
     * Answers with GameLimitsDto, the type gameLimits and updateGameLimits return, so the limits
     * after the exclusion come back in the shape the limits screen already reads.
     */
    @POST("games/self-exclusion")
    Object selfExclude(@Body SelfExclusionBody body, Continuation<? super GameLimitsDto> continuation);

    /**
     * GET and PUT on "me/kyc" both answer with KycDto, so a submitted form returns the record in
     * the shape the read gives.
     */
    @GET("me/kyc")
    Object kyc(Continuation<? super KycDto> continuation);

    /**
     * PUT sends the whole KycBody; the answer is the record as the server then holds it.
     */
    @PUT("me/kyc")
    Object submitKyc(@Body KycBody body, Continuation<? super KycDto> continuation);

    /**
     * The bank number is saved to a separate path from the other KYC data, yet the answer is the
     * same KycDto.
     */
    @PUT("me/iban")
    Object setIban(@Body IbanBody body, Continuation<? super KycDto> continuation);

    /**
     * Two methods, league and lig, map to this GET; either can be called.
     */
    @GET("league")
    Object league(Continuation<? super LigDto> continuation);

    /**
     * The same request as league.
     */
    @GET("league")
    Object lig(Continuation<? super LigDto> continuation);

    /**
     * beforeId is a Long and is dropped when null, which asks for the first page; passing the id
     * of a moment already shown pages backwards past it.
     */
    @GET("users/{id}/moments")
    Object userMoments(@Path("id") long userId,
                       @Query("beforeId") Long beforeId,
                       @Query("limit") int limit,
                       Continuation<? super MomentFeedResponse> continuation);

    /**
     * Answers with ReportDto, the stored report.
     */
    @POST("reports")
    Object report(@Body ReportBody body, Continuation<? super ReportDto> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "me")
    Object deleteMe(@Body DeleteMeBody body, Continuation<? super DeletedDto> continuation);

    /**
     * Same response type as requestSignupCode, though this code is for binding an email to the
     * signed-in account.
     */
    @POST("me/email/request-code")
    Object requestEmailCode(@Body EmailCodeBody body, Continuation<? super RequestCodeResponse> continuation);

    /**
     * Second step after requestEmailCode; it answers with EmailBoundDto.
     */
    @POST("me/email/confirm")
    Object confirmEmail(@Body EmailConfirmBody body, Continuation<? super EmailBoundDto> continuation);

    /**
     * Answers with the same StoreItemsResponse type as storeItems and both equip calls, so the
     * owned list and the catalogue share one model.
     */
    @GET("me/items")
    Object myItems(Continuation<? super StoreItemsResponse> continuation);

    /**
     * No query parameters, so the server decides which items are listed.
     */
    @GET("store/items")
    Object storeItems(Continuation<? super StoreItemsResponse> continuation);

    /**
     * The public about text; adminAbout reads it on the admin path.
     */
    @GET("app/about")
    Object about(Continuation<? super AboutDto> continuation);

    /**
     * adminAbout and adminGetAbout are two names for this GET.
     */
    @GET("admin/about")
    Object adminAbout(Continuation<? super AboutDto> continuation);

    /**
     * PUT replaces the about data with AboutBody and answers with the saved AboutDto.
     */
    @PUT("admin/about")
    Object adminSetAbout(@Body AboutBody body, Continuation<? super AboutDto> continuation);

    /**
     * The same request as adminAbout.
     */
    @GET("admin/about")
    Object adminGetAbout(Continuation<? super AboutDto> continuation);

    /**
     * Sends the form's map through adminSetAbout: "text" becomes the text and the other keys the
     * company fields of the same names. A missing key is sent as null.
     */
    default Object adminUpdateAbout(java.util.Map<String, String> body, Continuation<? super AboutDto> continuation) {
        // The map-to-body conversion happens in LuckyApiCalls, which receives this interface so it
        // can call adminSetAbout on it.
        return LuckyApiCalls.updateAbout(this, body, continuation);
    }

    /**
     * The item code is a path segment and the equip choice travels in EquipBody; the answer is the
     * full item list, not just the changed item.
     */
    @POST("me/items/{code}/equip")
    Object equipItem(@Path("code") String code, @Body EquipBody body, Continuation<? super StoreItemsResponse> continuation);

    /**
     * The same endpoint as equipItem, with an EquipRequest body.
     */
    @POST("me/items/{code}/equip")
    Object equipStoreItem(@Path("code") String code, @Body EquipRequest body, Continuation<? super StoreItemsResponse> continuation);

    /**
     * A single GET with no parameters; the dashboard figures come back in one AdminDashboardDto.
     */
    @GET("admin/dashboard")
    Object adminDashboard(Continuation<? super AdminDashboardDto> continuation);

    /**
     * The GET answers with EmulatorLoginBody, the same type the PUT below sends, so a read value
     * can be edited and sent back unchanged.
     */
    @GET("admin/emulator-login")
    Object adminEmulatorLogin(Continuation<? super EmulatorLoginBody> continuation);

    /**
     * Request and response are both EmulatorLoginBody, so the saved setting returns in the form it
     * was sent.
     */
    @PUT("admin/emulator-login")
    Object adminSetEmulatorLogin(@Body EmulatorLoginBody body, Continuation<? super EmulatorLoginBody> continuation);

    /**
     * league is dropped from the URL when null, so okeySalon(null) asks "okey/salon" with no
     * league.
     */
    @GET("okey/salon")
    Object okeySalon(@Query("league") String league, Continuation<? super OkeySalonDto> continuation);

    /**
     * vitrin and adminVitrin both map to this GET and answer with VitrinDto.
     */
    @GET("rooms/vitrin")
    Object vitrin(Continuation<? super VitrinDto> continuation);

    /**
     * adminVitrinSave and adminVitrinLayout both end in this PUT.
     */
    @PUT("rooms/vitrin")
    Object setVitrin(@Body VitrinBody body, Continuation<? super VitrinDto> continuation);

    /**
     * The same request as vitrin, for the admin panel.
     */
    @GET("rooms/vitrin")
    Object adminVitrin(Continuation<? super VitrinDto> continuation);

    /**
     * Saves one showcase entry (kind names it) through setVitrin.
     */
    default Object adminVitrinSave(String kind, String mode, Long roomId, Continuation<? super VitrinDto> continuation) {
        // The constructor takes roomId first, then kind and mode, an order different from this
        // method's parameters; roomId may be null, as adminVitrinLayout passes.
        return setVitrin(new VitrinBody(roomId, kind, mode), continuation);
    }

    /**
     * Sets the room card layout ("odaKart") to key through setVitrin.
     */
    default Object adminVitrinLayout(String key, Continuation<? super VitrinDto> continuation) {
        // roomId is null here because the layout setting belongs to no room; the fixed kind
        // "odaKart" selects it and key is sent as the mode.
        return setVitrin(new VitrinBody(null, "odaKart", key), continuation);
    }

    /**
     * GET and PUT share the path and both answer with NokaActOffDto.
     */
    @GET("rooms/noka-act")
    Object nokaActOff(Continuation<? super NokaActOffDto> continuation);

    /**
     * The PUT answers with NokaActOffDto, the type the GET returns.
     */
    @PUT("rooms/noka-act")
    Object setNokaActOff(@Body NokaActOffBody body, Continuation<? super NokaActOffDto> continuation);

    /**
     * Reads "rooms/support", a separate path from the settings at "rooms/support-settings".
     */
    @GET("rooms/support")
    Object destek(Continuation<? super DestekDto> continuation);

    /**
     * The support settings are read here and written by setDestekAyar at the same path.
     */
    @GET("rooms/support-settings")
    Object destekAyar(Continuation<? super DestekAyarDto> continuation);

    /**
     * Answers with DestekAyarDto, the type the GET returns.
     */
    @PUT("rooms/support-settings")
    Object setDestekAyar(@Body DestekAyarBody body, Continuation<? super DestekAyarDto> continuation);

    /**
     * Read with GET here; written by setSesAyar with a typed body or by setSesAyarJson with a
     * JsonObject.
     */
    @GET("rooms/voice")
    Object sesAyar(Continuation<? super SesAyarDto> continuation);

    /**
     * A typed SesAyarBody sends every field the body class serializes, unlike setSesAyarJson,
     * which sends only the keys its JsonObject holds.
     */
    @PUT("rooms/voice")
    Object setSesAyar(@Body SesAyarBody body, Continuation<? super SesAyarDto> continuation);

    /**
     * This is the same endpoint as setSesAyar, with a JsonObject body, so only its keys are sent.
     */
    @PUT("rooms/voice")
    Object setSesAyarJson(@Body JsonObject body, Continuation<? super SesAyarDto> continuation);

    /**
     * Sends the map through setSesAyarJson, a null value as JSON null.
     */
    default Object sesAyarla(java.util.Map<String, String> body, Continuation<? super SesAyarDto> continuation) {
        // The map is turned into a JsonObject by LuckyApiCalls, which calls setSesAyarJson on this
        // interface.
        return LuckyApiCalls.sesAyarla(this, body, continuation);
    }

    /**
     * Sends no roomId, unlike fetchOfficialChatPermission, which adds it as a query key on the
     * same path.
     */
    @GET("rooms/chat-image")
    Object sohbetResmiIzni(Continuation<? super SohbetResmiIzni> continuation);

    /**
     * The same endpoint as sohbetResmiIzni, asked for one room.
     */
    @GET("rooms/chat-image")
    Object fetchOfficialChatPermission(@Query("roomId") long roomId, Continuation<? super SohbetResmiIzni> continuation);

    /**
     * tarzlandAyar and adminTlAyarlariCek both map to this GET.
     */
    @GET("rooms/tarzland-settings")
    Object tarzlandAyar(Continuation<? super TlAyarCevapDto> continuation);

    /**
     * The body is a raw JsonObject, so only the keys the caller puts in it are sent.
     */
    @PUT("rooms/tarzland-settings")
    Object setTarzlandAyar(@Body JsonObject body, Continuation<? super TlAyarCevapDto> continuation);

    /**
     * The same request as tarzlandAyar.
     */
    @GET("rooms/tarzland-settings")
    Object adminTlAyarlariCek(Continuation<? super TlAyarCevapDto> continuation);

    /**
     * GET and PUT on "admin/room-race" both answer with RoomRaceConfigDto.
     */
    @GET("admin/room-race")
    Object adminRoomRace(Continuation<? super RoomRaceConfigDto> continuation);

    /**
     * Sends the partial RoomRaceUpdateBody and answers with the whole config.
     */
    @PUT("admin/room-race")
    Object updateAdminRoomRace(@Body RoomRaceUpdateBody body, Continuation<? super RoomRaceConfigDto> continuation);

    /**
     * The room id is the only input; answers with RoomPkResponse.
     */
    @GET("rooms/{id}/pk")
    Object roomPk(@Path("id") long id, Continuation<? super RoomPkResponse> continuation);

    /**
     * A separate path from roomPk, "pk-score", with its own PkScoreDto.
     */
    @GET("rooms/{id}/pk-score")
    Object pkModeScore(@Path("id") long id, Continuation<? super PkScoreDto> continuation);

    /**
     * POST, GET and DELETE on "rooms/{id}/pk-match" start, read and cancel the match for the room.
     */
    @POST("rooms/{id}/pk-match")
    Object startPkMatch(@Path("id") long id, @Body StartPkMatchBody body, Continuation<? super PkMatchStartDto> continuation);

    /**
     * Reads the current match for the room as a PkSnapshotDto.
     */
    @GET("rooms/{id}/pk-match")
    Object pkMatchSnapshot(@Path("id") long id, Continuation<? super PkSnapshotDto> continuation);

    /**
     * DELETE on the path startPkMatch posts to; it answers only with OkResponse.
     */
    @DELETE("rooms/{id}/pk-match")
    Object cancelPkMatch(@Path("id") long id, Continuation<? super OkResponse> continuation);

    /**
     * Each room mode here has a POST that starts it with a body and a DELETE on the same path that
     * stops it; both answer with OkResponse.
     */
    @POST("rooms/{id}/pk-mode")
    Object startPkMode(@Path("id") long id, @Body PkModeBody body, Continuation<? super OkResponse> continuation);

    /**
     * Stop needs only the room id; no body is sent.
     */
    @DELETE("rooms/{id}/pk-mode")
    Object stopPkMode(@Path("id") long id, Continuation<? super OkResponse> continuation);

    /**
     * Same start and stop pattern as pk-mode, on "tarzika-mode".
     */
    @POST("rooms/{id}/tarzika-mode")
    Object startTarzikaMode(@Path("id") long id, @Body TarzikaModeBody body, Continuation<? super OkResponse> continuation);

    /**
     * Counterpart of startTarzikaMode on the same path.
     */
    @DELETE("rooms/{id}/tarzika-mode")
    Object stopTarzikaMode(@Path("id") long id, Continuation<? super OkResponse> continuation);

    /**
     * Same start and stop pattern, on "event-mode", with an EventModeBody.
     */
    @POST("rooms/{id}/event-mode")
    Object startEventMode(@Path("id") long id, @Body EventModeBody body, Continuation<? super OkResponse> continuation);

    /**
     * Counterpart of startEventMode on the same path.
     */
    @DELETE("rooms/{id}/event-mode")
    Object stopEventMode(@Path("id") long id, Continuation<? super OkResponse> continuation);

    /**
     * Start, stop and read on one "tarznoka" path: POST with a body, DELETE, then GET below.
     */
    @POST("rooms/{id}/tarznoka")
    Object startNoka(@Path("id") long id, @Body NokaStartBody body, Continuation<? super OkResponse> continuation);

    /**
     * Counterpart of startNoka on the same path.
     */
    @DELETE("rooms/{id}/tarznoka")
    Object stopNoka(@Path("id") long id, Continuation<? super OkResponse> continuation);

    /**
     * The GET on the same path returns the current state as NokaStateDto.
     */
    @GET("rooms/{id}/tarznoka")
    Object nokaState(@Path("id") long id, Continuation<? super NokaStateDto> continuation);

    /**
     * roomRocket and rocketState both map to this GET.
     */
    @GET("rooms/{id}/rocket")
    Object roomRocket(@Path("id") long id, Continuation<? super RocketStateDto> continuation);

    /**
     * The same request as roomRocket.
     */
    @GET("rooms/{id}/rocket")
    Object rocketState(@Path("id") long id, Continuation<? super RocketStateDto> continuation);

    /**
     * Answers with the created room as RoomDetail, the type room and both update calls return.
     */
    @POST("rooms")
    Object createRoom(@Body CreateRoomBody body, Continuation<? super RoomDetail> continuation);

    /**
     * PATCH with the typed UpdateRoomBody; updateRoomSettings below targets the same path with a
     * JsonObject instead.
     */
    @PATCH("rooms/{id}")
    Object updateRoom(@Path("id") long id, @Body UpdateRoomBody body, Continuation<? super RoomDetail> continuation);

    /**
     * With a JsonObject only the keys the caller sets are sent, so settings absent from
     * UpdateRoomBody can be changed.
     */
    @PATCH("rooms/{id}")
    Object updateRoomSettings(@Path("id") long id, @Body JsonObject body, Continuation<? super RoomDetail> continuation);

    /**
     * No body; the room id in the path is all the request carries.
     */
    @POST("rooms/{id}/go-live")
    Object goLive(@Path("id") long id, Continuation<? super GoLiveResponse> continuation);

    /**
     * The unlock input is in UnlockRoomBody; the answer is an UnlockedDto.
     */
    @POST("rooms/{id}/unlock")
    Object unlockRoom(@Path("id") long roomId, @Body UnlockRoomBody body, Continuation<? super UnlockedDto> continuation);

    /**
     * userBond and bag both map to this GET and answer with BagDto.
     */
    @GET("users/{id}/bond")
    Object userBond(@Path("id") long userId, Continuation<? super BagDto> continuation);

    /**
     * The same request as userBond.
     */
    @GET("users/{id}/bond")
    Object bag(@Path("id") long userId, Continuation<? super BagDto> continuation);

    /**
     * The response is a bare JSON array mapped to List, not a wrapper object; gifts and getGifts
     * share this GET.
     */
    @GET("gifts")
    Object gifts(Continuation<? super List<GiftDto>> continuation);

    /**
     * The same request as gifts.
     */
    @GET("gifts")
    Object getGifts(Continuation<? super List<GiftDto>> continuation);

    /**
     * category and kind are dropped when null; rooms("music", 30, null) builds
     * "rooms?category=music&limit=30".
     */
    @GET("rooms")
    Object rooms(@Query("category") String category,
                 @Query("limit") int limit,
                 @Query("kind") String kind,
                 Continuation<? super RoomsResponse> continuation);

    /**
     * The rooms of the admin lucky-gift room list: the rooms request with a limit of 50 and no category or kind,
     * as the first commit's FetchLuckyListAction makes it.
     */
    default Object fetchLuckyList(Continuation<? super RoomsResponse> continuation) {
        // With both strings null and Retrofit dropping null query values, the URL is
        // "rooms?limit=50".
        return rooms(null, 50, null, continuation);
    }

    /**
     * period, roomId and mine are object types and are dropped when null, while limit is an int
     * and always sent; the overload below sends nothing at all.
     */
    @GET("rooms/ranking")
    Object roomRanking(@Query("period") String period,
                       @Query("limit") int limit,
                       @Query("roomId") Long roomId,
                       @Query("mine") Boolean mine,
                       Continuation<? super RoomRankingResponse> continuation);

    /**
     * The same request with no parameters, so the server's default period and limit apply.
     */
    @GET("rooms/ranking")
    Object roomRanking(Continuation<? super RoomRankingResponse> continuation);

    /**
     * Answers with RoomDetail, the type createRoom and updateRoom return.
     */
    @GET("rooms/{id}")
    Object room(@Path("id") long roomId, Continuation<? super RoomDetail> continuation);

    /**
     * The room's video state is read here; setVideo, controlVideo and clearVideo answer with this
     * same snapshot type.
     */
    @GET("rooms/{id}/video")
    Object roomVideo(@Path("id") long roomId, Continuation<? super RoomVideoSnapshotDto> continuation);

    /**
     * Preview and set both take VideoUrlBody, but preview answers with VideoPreviewDto, not a room
     * snapshot.
     */
    @POST("rooms/{id}/video/preview")
    Object previewVideo(@Path("id") long roomId, @Body VideoUrlBody body, Continuation<? super VideoPreviewDto> continuation);

    /**
     * PUT on the same path the GET reads; it answers with the room snapshot.
     */
    @PUT("rooms/{id}/video")
    Object setVideo(@Path("id") long roomId, @Body VideoUrlBody body, Continuation<? super RoomVideoSnapshotDto> continuation);

    /**
     * Control is a POST to "video/control" and returns the updated snapshot.
     */
    @POST("rooms/{id}/video/control")
    Object controlVideo(@Path("id") long roomId, @Body VideoControlBody body, Continuation<? super RoomVideoSnapshotDto> continuation);

    /**
     * DELETE on the video path; the snapshot after clearing comes back.
     */
    @DELETE("rooms/{id}/video")
    Object clearVideo(@Path("id") long roomId, Continuation<? super RoomVideoSnapshotDto> continuation);

    /**
     * Same start and stop pattern as the other room modes, on "video-mode".
     */
    @POST("rooms/{id}/video-mode")
    Object startVideoMode(@Path("id") long roomId, @Body VideoModeBody body, Continuation<? super OkResponse> continuation);

    /**
     * Counterpart of startVideoMode on the same path.
     */
    @DELETE("rooms/{id}/video-mode")
    Object stopVideoMode(@Path("id") long roomId, Continuation<? super OkResponse> continuation);

    /**
     * GET lists the room's seat applications; POST on the same path applies.
     */
    @GET("rooms/{id}/seat-applications")
    Object seatApplications(@Path("id") long roomId, Continuation<? super SeatApplicationsResponse> continuation);

    /**
     * Answers with SeatApplyDto, the caller's application.
     */
    @POST("rooms/{id}/seat-applications")
    Object applyForSeat(@Path("id") long roomId, @Body SeatApplyBody body, Continuation<? super SeatApplyDto> continuation);

    /**
     * The fixed "me" segment names the caller's own application, so only the room id is needed.
     */
    @DELETE("rooms/{id}/seat-applications/me")
    Object cancelSeatApplication(@Path("id") long roomId, Continuation<? super CancelledDto> continuation);

    /**
     * The same request as cancelSeatApplication.
     */
    @DELETE("rooms/{id}/seat-applications/me")
    Object cancelSeatRequest(@Path("id") long roomId, Continuation<? super CancelledDto> continuation);

    /**
     * Both parts go in the path: the application id, then the action string, which Retrofit
     * percent-encodes like any path value.
     */
    @POST("rooms/seat-applications/{id}/{action}")
    Object decideSeatApplication(@Path("id") long applicationId,
                                 @Path("action") String action,
                                 Continuation<? super StateDto> continuation);

    /**
     * limit is always sent as an int; period is left out when null.
     */
    @GET("rooms/{id}/leaderboard")
    Object roomLeaderboard(@Path("id") long roomId,
                           @Query("period") String period,
                           @Query("limit") int limit,
                           Continuation<? super RoomLeaderboardResponse> continuation);

    /**
     * Answers with EventStandingsResponse, the standings for the room's event.
     */
    @GET("rooms/{id}/event-standings")
    Object eventStandings(@Path("id") long roomId, Continuation<? super EventStandingsResponse> continuation);

    /**
     * The room's gift statistics are read here and reset by resetGiftStats on its "reset"
     * sub-path.
     */
    @GET("rooms/{id}/gift-stats")
    Object roomGiftStats(@Path("id") long roomId, Continuation<? super RoomGiftStatsResponse> continuation);

    /**
     * POST with no body; answers only with OkResponse.
     */
    @POST("rooms/{id}/gift-stats/reset")
    Object resetGiftStats(@Path("id") long roomId, Continuation<? super OkResponse> continuation);

    /**
     * The int limit is always sent, so the caller sets the page size.
     */
    @GET("rooms/{id}/viewers")
    Object roomViewers(@Path("id") long roomId,
                       @Query("limit") int limit,
                       Continuation<? super RoomViewersResponse> continuation);

    /**
     * Same shape as roomViewers on the "followers" path.
     */
    @GET("rooms/{id}/followers")
    Object roomFollowers(@Path("id") long roomId,
                         @Query("limit") int limit,
                         Continuation<? super RoomFollowersResponse> continuation);

    /**
     * Not tied to one room: only the limit is sent.
     */
    @GET("rooms/levels")
    Object roomLevels(@Query("limit") int limit,
                      Continuation<? super OdaLevelListesiDto> continuation);

    /**
     * POST, DELETE and GET on "rooms/{id}/follow" follow, unfollow and read, each answering with
     * RoomFollowDto.
     */
    @POST("rooms/{id}/follow")
    Object followRoom(@Path("id") long roomId, Continuation<? super RoomFollowDto> continuation);

    /**
     * Counterpart of followRoom; same response type.
     */
    @DELETE("rooms/{id}/follow")
    Object unfollowRoom(@Path("id") long roomId, Continuation<? super RoomFollowDto> continuation);

    /**
     * Read-only check of the follow state, same response type as follow and unfollow.
     */
    @GET("rooms/{id}/follow")
    Object roomFollow(@Path("id") long roomId, Continuation<? super RoomFollowDto> continuation);

    /**
     * Listed and sent per room, but read and grabbed by packet id on the top-level "red-packets"
     * path.
     */
    @GET("rooms/{id}/red-packets")
    Object roomPackets(@Path("id") long roomId, Continuation<? super RedPacketsResponse> continuation);

    /**
     * Answers with the created RedPacketDto, the type packet returns.
     */
    @POST("rooms/{id}/red-packets")
    Object sendPacket(@Path("id") long roomId, @Body SendPacketBody body, Continuation<? super RedPacketDto> continuation);

    /**
     * The id here is the packet id, not a room id.
     */
    @GET("red-packets/{id}")
    Object packet(@Path("id") long packetId, Continuation<? super RedPacketDto> continuation);

    /**
     * Grab is a POST with no body; answers with GrabResponse.
     */
    @POST("red-packets/{id}/grab")
    Object grabPacket(@Path("id") long packetId, Continuation<? super GrabResponse> continuation);

    /**
     * Listed per room; each rain is then claimed by its own id below.
     */
    @GET("rooms/{id}/pouch-rains")
    Object pouchRains(@Path("id") long roomId, Continuation<? super PouchRainsResponse> continuation);

    /**
     * Two path values: the room id and the rain id; both are longs, so neither can be null.
     */
    @POST("rooms/{id}/pouch-rains/{rainId}/claim")
    Object claimPouch(@Path("id") long roomId,
                      @Path("rainId") long rainId,
                      @Body PouchClaimBody body,
                      Continuation<? super PouchClaimResult> continuation);

    /**
     * gameCurrent and activeGame both map to this GET on the game's code.
     */
    @GET("games/{code}/current")
    Object gameCurrent(@Path("code") String code, Continuation<? super GameCurrentDto> continuation);

    /**
     * The same request as gameCurrent, under the name the game screen calls.
     */
    @GET("games/{code}/current")
    Object activeGame(@Path("code") String code, Continuation<? super GameCurrentDto> continuation);

    /**
     * The response is a bare JSON array mapped to List.
     */
    @GET("games")
    Object games(Continuation<? super List<GameDto>> continuation);

    /**
     * Only a limit is sent.
     */
    @GET("games/history")
    Object gameHistory(@Query("limit") int limit, Continuation<? super GameHistoryResponse> continuation);

    /**
     * Proof is read per round id.
     */
    @GET("games/rounds/{id}/proof")
    Object roundProof(@Path("id") long roundId, Continuation<? super RoundProofDto> continuation);

    /**
     * bet and placeBet both post a BetBody here.
     */
    @POST("games/bet")
    Object bet(@Body BetBody body, Continuation<? super BetResponse> continuation);

    /**
     * The same request as bet, under the name the game screen calls.
     */
    @POST("games/bet")
    Object placeBet(@Body BetBody body, Continuation<? super BetResponse> continuation);

    // --- Game limits ---

    @GET("games/limits")
    Object gameLimits(Continuation<? super GameLimitsDto> continuation);

    /**
     * JsonObject body, so only the limit keys the caller sets are sent; the answer is the whole
     * limits object.
     */
    @PUT("games/limits")
    Object updateGameLimits(@Body JsonObject body, Continuation<? super GameLimitsDto> continuation);

    // --- Follows ---

    @POST("users/{id}/follow")
    Object follow(@Path("id") long userId, Continuation<? super FollowResponse> continuation);

    /**
     * Counterpart of follow on the same path and response type.
     */
    @DELETE("users/{id}/follow")
    Object unfollow(@Path("id") long userId, Continuation<? super FollowResponse> continuation);

    /**
     * liveOnly is a primitive boolean, so it is always sent, as "true" or "false", beside the int
     * limit.
     */
    @GET("me/following")
    Object following(@Query("liveOnly") boolean liveOnly,
                     @Query("limit") int limit,
                     Continuation<? super FollowingResponse> continuation);

    /**
     * The people [userId] follows, as me/following lists the signed-in user's.
     */
    @GET("users/{id}/following")
    Object userFollowing(@Path("id") long userId,
                         @Query("limit") int limit,
                         Continuation<? super FollowingResponse> continuation);

    /**
     * The user's friends (mutual follows).
     */
    @GET("me/friends")
    Object friends(Continuation<? super List<UserDto>> continuation);

    /**
     * cursor is dropped when null, which asks for the first page; limit is always sent.
     */
    @GET("users/{id}/followers")
    Object followers(@Path("id") long userId,
                     @Query("cursor") String cursor,
                     @Query("limit") int limit,
                     Continuation<? super FollowersResponse> continuation);

    /**
     * The same endpoint as followers, with the server's default limit.
     */
    @GET("users/{id}/followers")
    Object userList(@Path("id") long userId, @Query("cursor") String cursor, Continuation<? super FollowersResponse> continuation);

    /**
     * q and limit are sent as given; q goes out as the query key "q".
     */
    @GET("users/search")
    Object searchUsers(@Query("q") String q,
                       @Query("limit") int limit,
                       Continuation<? super SearchResponse> continuation);

    // --- Push devices ---

    @POST("me/push-devices")
    Object registerPush(@Body PushDeviceBody body, Continuation<? super RegisteredDto> continuation);

    /**
     * Unregistering is a POST to a separate "unregister" path with a PushTokenBody, not a DELETE.
     */
    @POST("me/push-devices/unregister")
    Object unregisterPush(@Body PushTokenBody body, Continuation<? super RegisteredDto> continuation);

    // --- Gifts history ---

    @GET("gifts/history")
    Object giftHistory(@Query("direction") String direction,
                       @Query("cursor") String cursor,
                       @Query("limit") int limit,
                       Continuation<? super GiftHistoryResponse> continuation);

    /**
     * The path key is userId rather than id; the value is the user whose gifts are shown.
     */
    @GET("gifts/wall/{userId}")
    Object giftWall(@Path("userId") long userId,
                    @Query("limit") int limit,
                    Continuation<? super GiftWallResponse> continuation);

    // --- Messenger (DM) ---

    @GET("dm/conversations")
    Object conversations(@Query("limit") int limit, Continuation<? super DmConversationsResponse> continuation);

    /**
     * Starting a conversation answers with the DmConversation that conversation reads by id.
     */
    @POST("dm/conversations")
    Object startConversation(@Body StartConversationBody body, Continuation<? super DmConversation> continuation);

    /**
     * Reads one conversation by its id.
     */
    @GET("dm/conversations/{id}")
    Object conversation(@Path("id") long conversationId, Continuation<? super DmConversation> continuation);

    /**
     * beforeId is dropped when null, so the first call omits it and later calls pass the oldest id
     * already shown.
     */
    @GET("dm/conversations/{id}/messages")
    Object messages(@Path("id") long conversationId,
                    @Query("beforeId") Long beforeId,
                    @Query("limit") int limit,
                    Continuation<? super DmMessagesResponse> continuation);

    /**
     * Answers with SendDmResponse, a separate type from DmMessage.
     */
    @POST("dm/conversations/{id}/messages")
    Object sendMessage(@Path("id") long conversationId, @Body SendDmBody body, Continuation<? super SendDmResponse> continuation);

    /**
     * The id is a message id, not a conversation id.
     */
    @POST("dm/messages/{id}/unlock")
    Object unlockDmImage(@Path("id") long messageId, Continuation<? super DmMessage> continuation);

    /**
     * Whatever the parameter name, the value goes out under the query key "voice"; a null value
     * drops the key.
     */
    @POST("dm/conversations/{id}/call")
    Object startDmCall(@Path("id") long conversationId, @Query("voice") String videoFlag, Continuation<? super DmCallResult> continuation);

    /**
     * Carries both a CallAnswerBody and the same "voice" query key as startDmCall.
     */
    @POST("dm/conversations/{id}/call/answer")
    Object answerDmCall(@Path("id") long conversationId, @Body CallAnswerBody body, @Query("voice") String videoFlag, Continuation<? super DmCallResult> continuation);

    /**
     * End and ping are POSTs with no body on the call's sub-paths.
     */
    @POST("dm/conversations/{id}/call/end")
    Object endDmCall(@Path("id") long conversationId, Continuation<? super OkDto> continuation);

    /**
     * Answers with CallPingDto.
     */
    @POST("dm/conversations/{id}/call/ping")
    Object pingDmCall(@Path("id") long conversationId, Continuation<? super CallPingDto> continuation);

    /**
     * The read marker travels in DmReadBody.
     */
    @POST("dm/conversations/{id}/read")
    Object markConversationRead(@Path("id") long conversationId, @Body DmReadBody body, Continuation<? super DmReadResponse> continuation);

    /**
     * withFamily is an int and is always sent, so the caller picks whether family chat counts.
     */
    @GET("dm/unread-count")
    Object dmUnread(@Query("withFamily") int withFamily, Continuation<? super DmUnreadDto> continuation);

    /**
     * No body; the conversation id alone picks what is cleared.
     */
    @POST("dm/conversations/{id}/clear")
    Object clearConversation(@Path("id") long conversationId, Continuation<? super DmClearDto> continuation);

    /**
     * The mute choice travels in DmMuteBody.
     */
    @POST("dm/conversations/{id}/mute")
    Object muteConversation(@Path("id") long conversationId, @Body DmMuteBody body, Continuation<? super DmMuteDto> continuation);

    /**
     * GET and PATCH on "me/dm-settings" both answer with DmSettingsDto.
     */
    @GET("me/dm-settings")
    Object dmSettings(Continuation<? super DmSettingsDto> continuation);

    /**
     * PATCH with the typed body; the answer is the whole settings object.
     */
    @PATCH("me/dm-settings")
    Object updateDmSettings(@Body DmSettingsBody body, Continuation<? super DmSettingsDto> continuation);

    /**
     * Earn settings are read here and patched below on the same path.
     */
    @GET("me/earn-settings")
    Object earnSettings(Continuation<? super EarnSettingsDto> continuation);

    /**
     * JsonObject patch, so only the keys the caller sets are changed.
     */
    @PATCH("me/earn-settings")
    Object updateEarnSettings(@Body JsonObject patch, Continuation<? super EarnSettingsDto> continuation);

    /**
     * No parameters; the server answers for the signed-in user.
     */
    @GET("me/host-center")
    Object hostCenter(Continuation<? super HostCenterDto> continuation);

    /**
     * period is dropped when null.
     */
    @GET("me/host-stats")
    Object hostStats(@Query("period") String period, Continuation<? super HostStatsDto> continuation);

    /**
     * The block list of the signed-in user; block and unblock act on another user's id.
     */
    @GET("me/blocks")
    Object blocks(Continuation<? super BlocksResponse> continuation);

    /**
     * POST and DELETE on "users/{id}/block" both answer with BlockResponse.
     */
    @POST("users/{id}/block")
    Object block(@Path("id") long userId, Continuation<? super BlockResponse> continuation);

    /**
     * Counterpart of block on the same path.
     */
    @DELETE("users/{id}/block")
    Object unblock(@Path("id") long userId, Continuation<? super BlockResponse> continuation);

    // --- Moments ---

    @GET("moments")
    Object moments(@Query("scope") String scope,
                   @Query("beforeId") Long beforeId,
                   @Query("limit") int limit,
                   Continuation<? super MomentFeedResponse> continuation);

    /**
     * Answers with the created MomentDto, the type moment returns.
     */
    @POST("moments")
    Object createMoment(@Body CreateMomentBody body, Continuation<? super MomentDto> continuation);

    /**
     * Reads one moment by id.
     */
    @GET("moments/{id}")
    Object moment(@Path("id") long momentId, Continuation<? super MomentDto> continuation);

    /**
     * Answers with DeletedDto.
     */
    @DELETE("moments/{id}")
    Object deleteMoment(@Path("id") long momentId, Continuation<? super DeletedDto> continuation);

    /**
     * POST and DELETE on the like path both answer with LikeResponse.
     */
    @POST("moments/{id}/like")
    Object likeMoment(@Path("id") long momentId, Continuation<? super LikeResponse> continuation);

    /**
     * Counterpart of likeMoment on the same path.
     */
    @DELETE("moments/{id}/like")
    Object unlikeMoment(@Path("id") long momentId, Continuation<? super LikeResponse> continuation);

    /**
     * Answers with the unlocked moment as MomentDto.
     */
    @POST("moments/{id}/unlock")
    Object unlockMoment(@Path("id") long momentId, Continuation<? super MomentDto> continuation);

    /**
     * Only a limit is sent; no cursor parameter is declared.
     */
    @GET("moments/{id}/comments")
    Object momentComments(@Path("id") long momentId,
                          @Query("limit") int limit,
                          Continuation<? super CommentsResponse> continuation);

    /**
     * Takes a long id; postComment below targets the same path but takes the id as a String.
     */
    @POST("moments/{id}/comments")
    Object addComment(@Path("id") long momentId, @Body CommentBody body, Continuation<? super CommentDto> continuation);

    /**
     * The same endpoint as addComment, with a CommentRequest body.
     */
    @POST("moments/{id}/comments")
    Object postComment(@Path("id") String momentId, @Body CommentRequest body, Continuation<? super CommentDto> continuation);

    /**
     * Two path values: the moment id and the comment id.
     */
    @DELETE("moments/{id}/comments/{commentId}")
    Object deleteComment(@Path("id") long momentId, @Path("commentId") long commentId, Continuation<? super DeletedDto> continuation);

    /**
     * The gift choice travels in MomentGiftBody.
     */
    @POST("moments/{id}/gifts")
    Object sendMomentGift(@Path("id") long momentId, @Body MomentGiftBody body, Continuation<? super MomentGiftResponse> continuation);

    /**
     * No body; shareStatus below posts to the same path with an empty StatusShareRequest.
     */
    @POST("moments/{id}/share-followers")
    Object shareMomentToFollowers(@Path("id") long momentId, Continuation<? super ShareFollowersResponse> continuation);

    /**
     * The same endpoint as shareMomentToFollowers, with an empty StatusShareRequest body.
     */
    @POST("moments/{id}/share-followers")
    Object shareStatus(@Path("id") long momentId, @Body StatusShareRequest body, Continuation<? super ShareFollowersResponse> continuation);

    /**
     * momentViewed and viewMoment both post here and answer with MomentViewCount.
     */
    @POST("moments/{id}/view")
    Object momentViewed(@Path("id") long momentId, Continuation<? super MomentViewCount> continuation);

    /**
     * The same request as momentViewed.
     */
    @POST("moments/{id}/view")
    Object viewMoment(@Path("id") long momentId, Continuation<? super MomentViewCount> continuation);

    // --- Stories ---

    @GET("moments/stories")
    Object stories(@Query("userId") Long userId, Continuation<? super StoriesResponse> continuation);

    // --- Agencies & Agency hosts ---

    @GET("agencies/me")
    Object myAgency(Continuation<? super AgencyMeDto> continuation);

    /**
     * from and to are dropped when null; both null asks "agency/dashboard" with no range.
     */
    @GET("agency/dashboard")
    Object agencyDashboard(@Query("from") String from, @Query("to") String to, Continuation<? super AgencyDashboardDto> continuation);

    /**
     * month (yyyy-MM) and query are each dropped when null.
     */
    @GET("agency/hosts")
    Object agencyHosts(@Query("month") String month,
                       @Query("q") String query,
                       Continuation<? super AgencyHostsResponse> continuation);

    /**
     * period is dropped when null; the user id goes in the path.
     */
    @GET("agency/hosts/{userId}/daily")
    Object agencyHostDaily(@Path("userId") long userId,
                           @Query("period") String period,
                           Continuation<? super AgencyHostDailyResponse> continuation);

    /**
     * period is dropped when null.
     */
    @GET("agency/settlements")
    Object agencySettlements(@Query("period") String period, Continuation<? super AgencySettlementsResponse> continuation);

    /**
     * Reads another user's avatar look by id; avatarMe reads the caller's own.
     */
    @GET("users/{id}/avatar-look")
    Object avatarLook(@Path("id") long userId, Continuation<? super AvatarLookDto> continuation);

    /**
     * The catalogue lists items; buyAvatarItem buys one by code.
     */
    @GET("avatar/catalog")
    Object avatarCatalog(Continuation<? super AvatarCatalogDto> continuation);

    /**
     * GET and PUT on "avatar/me" both answer with AvatarMeDto.
     */
    @GET("avatar/me")
    Object avatarMe(Continuation<? super AvatarMeDto> continuation);

    /**
     * Answers with the saved avatar in the type avatarMe returns.
     */
    @PUT("avatar/me")
    Object saveAvatar(@Body AvatarSaveBody body, Continuation<? super AvatarMeDto> continuation);

    /**
     * The item code is a path segment and the purchase details go in AvatarBuyBody.
     */
    @POST("avatar/items/{code}/buy")
    Object buyAvatarItem(@Path("code") String code, @Body AvatarBuyBody body, Continuation<? super AvatarBuyDto> continuation);

    /**
     * No parameters; the server answers for the signed-in dealer.
     */
    @GET("wallet/dealer/transfers")
    Object dealerTransfers(Continuation<? super DealerTransfersDto> continuation);

    /**
     * No parameters; the signed-in user's bonds.
     */
    @GET("me/bonds")
    Object myBonds(Continuation<? super BaglarimDto> continuation);

    /**
     * No parameters; the signed-in user's pair.
     */
    @GET("me/cp")
    Object myCp(Continuation<? super MyCpResponse> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("cp/leaderboard")
    Object cpLeaderboard(@Query("limit") int limit, Continuation<? super CpListResponse> continuation);

    /**
     * Answers with CpDto, the same type respondCp returns.
     */
    @POST("cp/propose")
    Object proposeCp(@Body ProposeCpBody body, Continuation<? super CpDto> continuation);

    /**
     * The response choice is the action path segment, percent-encoded by Retrofit.
     */
    @POST("cp/{id}/{action}")
    Object respondCp(@Path("id") long id, @Path("action") String action, Continuation<? super CpDto> continuation);

    /**
     * No body and no id: the break applies to the signed-in user's pair.
     */
    @POST("me/cp/break")
    Object breakCp(Continuation<? super EndedDto> continuation);

    /**
     * Reads another user's character by id.
     */
    @GET("users/{id}/noka-character")
    Object nokaKarakteri(@Path("id") long id, Continuation<? super NokaKarakterCevabi> continuation);

    /**
     * The shop is read here; select, rent and pet-name all answer with the same NokaMagazaDto.
     */
    @GET("noka/shop")
    Object nokaShop(Continuation<? super NokaMagazaDto> continuation);

    /**
     * JsonObject body, so only the keys the caller sets are sent.
     */
    @PUT("noka/shop/select")
    Object nokaSelect(@Body JsonObject body, Continuation<? super NokaMagazaDto> continuation);

    /**
     * The product id goes in the path and the rental details in NokaKiralaBody.
     */
    @POST("noka/shop/{id}/rent")
    Object nokaRent(@Path("id") long id, @Body NokaKiralaBody body, Continuation<? super NokaMagazaDto> continuation);

    /**
     * Sets the pet name and answers with the whole shop.
     */
    @PUT("noka/shop/pet-name")
    Object nokaPetName(@Body NokaEvcilAdBody body, Continuation<? super NokaMagazaDto> continuation);

    /**
     * The withdrawal settings are read separately from the withdrawal list.
     */
    @GET("wallet/withdrawals/config")
    Object withdrawalConfig(Continuation<? super WithdrawalConfigDto> continuation);

    /**
     * Answers with the created WithdrawalDto, the type cancelWithdrawal returns.
     */
    @POST("wallet/withdrawals")
    Object requestWithdrawal(@Body WithdrawalBody body, Continuation<? super WithdrawalDto> continuation);

    /**
     * No paging parameters are declared.
     */
    @GET("wallet/withdrawals")
    Object withdrawals(Continuation<? super WithdrawalsResponse> continuation);

    /**
     * Cancel is a POST on the withdrawal's id and returns it as a WithdrawalDto.
     */
    @POST("wallet/withdrawals/{id}/cancel")
    Object cancelWithdrawal(@Path("id") long id, Continuation<? super WithdrawalDto> continuation);

    /**
     * The balance is read here; daily, exchange and exchange-diamond are POSTs on its sub-paths.
     */
    @GET("wallet/jetons")
    Object jetons(Continuation<? super JetonDto> continuation);

    /**
     * No body; answers with JetonDailyDto.
     */
    @POST("wallet/jetons/daily")
    Object jetonDaily(Continuation<? super JetonDailyDto> continuation);

    /**
     * Each exchange has its own body and response types.
     */
    @POST("wallet/jetons/exchange")
    Object jetonExchange(@Body JetonExchangeBody body, Continuation<? super JetonExchangeDto> continuation);

    /**
     * The diamond exchange has its own JetonDiamondBody and JetonDiamondDto.
     */
    @POST("wallet/jetons/exchange-diamond")
    Object jetonExchangeDiamond(@Body JetonDiamondBody body, Continuation<? super JetonDiamondDto> continuation);

    /**
     * GET and PUT on "admin/jetons" both answer with JetonSettingsDto.
     */
    @GET("admin/jetons")
    Object adminJetons(Continuation<? super JetonSettingsDto> continuation);

    /**
     * Answers with the saved settings, the type the GET returns.
     */
    @PUT("admin/jetons")
    Object adminSetJetons(@Body JetonSettingsBody body, Continuation<? super JetonSettingsDto> continuation);

    /**
     * Same path for reading the config and posting an exchange.
     */
    @GET("wallet/gold-exchange")
    Object goldExchangeConfig(Continuation<? super GoldExchangeConfigDto> continuation);

    /**
     * Posts the exchange and answers with GoldExchangeResultDto.
     */
    @POST("wallet/gold-exchange")
    Object exchangeGold(@Body GoldExchangeBody body, Continuation<? super GoldExchangeResultDto> continuation);

    /**
     * uid is a primitive long, so it is always sent as a number.
     */
    @GET("wallet/gold-transfer/dealer")
    Object findDealer(@Query("uid") long uid, Continuation<? super DealerPublicDto> continuation);

    /**
     * Answers with GoldTransferResultDto.
     */
    @POST("wallet/gold-transfer")
    Object transferGold(@Body GoldTransferBody body, Continuation<? super GoldTransferResultDto> continuation);

    /**
     * GET and PUT on "admin/gold-exchange" both answer with GoldExchangeSettingsDto.
     */
    @GET("admin/gold-exchange")
    Object adminGoldExchange(Continuation<? super GoldExchangeSettingsDto> continuation);

    /**
     * Answers with the saved settings, the type the GET returns.
     */
    @PUT("admin/gold-exchange")
    Object adminUpdateGoldExchange(@Body GoldExchangeSettingsBody body, Continuation<? super GoldExchangeSettingsDto> continuation);

    /**
     * uid is a primitive long, so it is always sent.
     */
    @GET("wallet/dealer/recipient")
    Object dealerRecipient(@Query("uid") long uid, Continuation<? super DealerRecipientDto> continuation);

    /**
     * Answers with DealerSendResultDto.
     */
    @POST("wallet/dealer/send")
    Object dealerSend(@Body DealerSendBody body, Continuation<? super DealerSendResultDto> continuation);

    /**
     * No parameters; the signed-in dealer's incoming list.
     */
    @GET("wallet/dealer/incoming")
    Object dealerIncoming(Continuation<? super GoldIncomingListDto> continuation);

    /**
     * The public dealer list; adminDealers lists the same role on the admin path.
     */
    @GET("wallet/dealers")
    Object publicDealers(Continuation<? super DealersPublicDto> continuation);

    /**
     * Dealers are set by PUT, added by POST and removed by DELETE on "admin/dealers/{userId}".
     */
    @GET("admin/dealers")
    Object adminDealers(Continuation<? super AdminDealersDto> continuation);

    /**
     * PUT with a body, unlike adminRegisterDealer, which posts to the same path with only query
     * values.
     */
    @PUT("admin/dealers/{userId}")
    Object adminSetDealer(@Path("userId") long userId, @Body AdminDealerBody body, Continuation<? super AdminDealerDto> continuation);

    /**
     * Answers only with OkResponse.
     */
    @DELETE("admin/dealers/{userId}")
    Object adminRemoveDealer(@Path("userId") long userId, Continuation<? super OkResponse> continuation);

    /**
     * Makes userId a dealer at the given rate (diamonds for 100 gold). With notify the user is
     * told about it.
     */
    @POST("admin/dealers/{userId}")
    Object adminRegisterDealer(@Path("userId") long userId,
                               @Query("diamondsPer100Gold") int diamondsPer100Gold,
                               @Query("notify") boolean notify,
                               Continuation<? super AdminDealerDto> continuation);

    /**
     * No parameters; answers with PurchaseAccountDto.
     */
    @GET("wallet/purchase-account")
    Object purchaseAccount(Continuation<? super PurchaseAccountDto> continuation);

    /**
     * Answers with the created AgencyDto.
     */
    @POST("agencies")
    Object createAgency(@Body CreateAgencyBody body, Continuation<? super AgencyDto> continuation);

    /**
     * code is dropped when null.
     */
    @GET("agencies/lookup")
    Object lookupAgency(@Query("code") String code, Continuation<? super AgencyLookupDto> continuation);

    /**
     * Requests are listed here and accepted, rejected or cancelled by id on their own paths.
     */
    @GET("agency-requests")
    Object agencyRequests(Continuation<? super AgencyRequestsResponse> continuation);

    /**
     * Answers with AgencyRequestResult, the same type rejectAgencyRequest returns.
     */
    @POST("agency-requests/{id}/accept")
    Object acceptAgencyRequest(@Path("id") long id, Continuation<? super AgencyRequestResult> continuation);

    /**
     * Answers with the created FamilyDto.
     */
    @POST("families")
    Object createFamily(@Body CreateFamilyBody body, Continuation<? super FamilyDto> continuation);

    /**
     * query goes out as "q" and is dropped when null; limit is always sent.
     */
    @GET("families")
    Object families(@Query("q") String query, @Query("limit") int limit, Continuation<? super FamiliesResponse> continuation);

    @GET("me/family")
    Object myFamily(Continuation<? super MyFamilyResponse> continuation);

    /**
     * The family of myFamily; null when the user has none.
     */
    default Object familyMe(Continuation<? super FamilyDto> continuation) {
        // LuckyApiCalls receives this interface so it can call myFamily on it and pass on only the
        // family.
        return LuckyApiCalls.myFamilyDto(this, continuation);
    }

    /**
     * Reads the signed-in user's own applications; adminOrgApplications lists them across users.
     */
    @GET("me/applications")
    Object myOrgApplications(Continuation<? super OrgApplicationsResponse> continuation);

    /**
     * Two path values and a JsonObject body, so only the member fields the caller sets are
     * changed.
     */
    @PATCH("agencies/{id}/members/{userId}")
    Object updateAgencyMember(@Path("id") long id, @Path("userId") long userId, @Body JsonObject body, Continuation<? super AgencyMemberDto> continuation);

    /**
     * Same PATCH path as updateAgency, with a JsonObject so only the set keys are sent.
     */
    @PATCH("agencies/{id}")
    Object updateAgencyJson(@Path("id") long id, @Body JsonObject body, Continuation<? super AgencyDto> continuation);

    /**
     * kind and status are each dropped when null.
     */
    @GET("admin/applications")
    Object adminOrgApplications(@Query("kind") String kind, @Query("status") String status, Continuation<? super OrgApplicationsResponse> continuation);

    /**
     * Answers with the application after the decision, the type the reject call also returns.
     */
    @POST("admin/applications/{id}/approve")
    Object adminApproveOrgApplication(@Path("id") long id, Continuation<? super OrgApplicationDto> continuation);

    /**
     * Rejection carries its reason in ApplicationRejectBody.
     */
    @POST("admin/applications/{id}/reject")
    Object adminRejectOrgApplication(@Path("id") long id, @Body ApplicationRejectBody body, Continuation<? super OrgApplicationDto> continuation);

    /**
     * All four paging values are object types, so each is dropped when null; here even limit can
     * be left to the server.
     */
    @GET("admin/agencies")
    Object adminAgencies(@Query("status") String status,
                         @Query("q") String q,
                         @Query("beforeId") Long beforeId,
                         @Query("limit") Integer limit,
                         Continuation<? super AdminAgenciesResponse> continuation);

    /**
     * Answers with a raw JsonObject, not a typed DTO.
     */
    @POST("admin/agencies/{id}/approve")
    Object adminApproveAgency(@Path("id") long id, Continuation<? super JsonObject> continuation);

    /**
     * Close carries an AdminCloseBody; reopen below takes a raw JsonObject.
     */
    @POST("admin/agencies/{id}/close")
    Object adminCloseAgency(@Path("id") long id, @Body AdminCloseBody body, Continuation<? super JsonObject> continuation);

    /**
     * JsonObject in and out.
     */
    @POST("admin/agencies/{id}/reopen")
    Object adminReopenAgency(@Path("id") long id, @Body JsonObject body, Continuation<? super JsonObject> continuation);

    /**
     * The member removal path under "agencies"; adminAgencyRemove uses the "admin/orgs/agency"
     * path.
     */
    @POST("agencies/{id}/members/{userId}/remove")
    Object removeAgencyMember(@Path("id") long id, @Path("userId") long userId, Continuation<? super RemovedDto> continuation);

    /**
     * Answers with the same RemovedDto as removeAgencyMember.
     */
    @POST("admin/orgs/agency/{id}/members/{userId}/remove")
    Object adminAgencyRemove(@Path("id") long id, @Path("userId") long userId, Continuation<? super RemovedDto> continuation);

    /**
     * The share settings travel in OrgShareBody.
     */
    @POST("admin/orgs/agency/{id}/share")
    Object adminAgencyShare(@Path("id") long id, @Body OrgShareBody body, Continuation<? super OrgShareDto> continuation);

    /**
     * All four paging values are object types and are dropped when null.
     */
    @GET("admin/families")
    Object adminFamilies(@Query("status") String status,
                         @Query("q") String q,
                         @Query("beforeId") Long beforeId,
                         @Query("limit") Integer limit,
                         Continuation<? super AdminFamiliesResponse> continuation);

    /**
     * Same close and reopen pair as for agencies, on "admin/families".
     */
    @POST("admin/families/{id}/close")
    Object adminCloseFamily(@Path("id") long id, @Body AdminCloseBody body, Continuation<? super JsonObject> continuation);

    /**
     * JsonObject in and out.
     */
    @POST("admin/families/{id}/reopen")
    Object adminReopenFamily(@Path("id") long id, @Body JsonObject body, Continuation<? super JsonObject> continuation);

    /**
     * The body type is OrgFamilyShareBody, unlike the agency share's OrgShareBody, and the answer
     * is a raw JsonObject.
     */
    @POST("admin/orgs/family/{id}/share")
    Object adminFamilyShare(@Path("id") long id, @Body OrgFamilyShareBody body, Continuation<? super JsonObject> continuation);

    /**
     * Reads one family by id; familyMe reads the caller's own.
     */
    @GET("families/{id}")
    Object family(@Path("id") long id, Continuation<? super FamilyDto> continuation);

    /**
     * Answers with RequestedDto.
     */
    @POST("families/{id}/join")
    Object joinFamily(@Path("id") long id, @Body FamilyJoinBody body, Continuation<? super RequestedDto> continuation);

    /**
     * No body and no id: the signed-in user leaves their own family.
     */
    @POST("me/family/leave")
    Object leaveFamily(Continuation<? super LeftDto> continuation);

    /**
     * Only beforeId, dropped when null; no limit is declared.
     */
    @GET("families/{id}/messages")
    Object familyMessages(@Path("id") long id, @Query("beforeId") Long beforeId, Continuation<? super FamilyMessagesResponse> continuation);

    /**
     * Both beforeId and limit are object types, so either can be left out.
     */
    @GET("me/family/chat")
    Object familyChat(@Query("beforeId") Long beforeId, @Query("limit") Integer limit, Continuation<? super FamilyChatPageDto> continuation);

    /**
     * Sends to the caller's own family chat; no family id is needed.
     */
    @POST("me/family/chat")
    Object sendFamilyChat(@Body FamilyChatSendBody body, Continuation<? super FamilyChatSendResponse> continuation);

    /**
     * The read marker travels in FamilyChatReadBody.
     */
    @POST("me/family/chat/read")
    Object markFamilyChatRead(@Body FamilyChatReadBody body, Continuation<? super FamilyChatReadResponse> continuation);

    /**
     * The id is a chat message id.
     */
    @DELETE("me/family/chat/{id}")
    Object deleteFamilyChat(@Path("id") long id, Continuation<? super FamilyChatDeletedDto> continuation);

    /**
     * Posts to a family by id, unlike sendFamilyChat.
     */
    @POST("families/{id}/messages")
    Object sendFamilyMessage(@Path("id") long id, @Body FamilyMessageBody body, Continuation<? super FamilyMessageDto> continuation);

    /**
     * Lists the join requests for a family.
     */
    @GET("families/{id}/requests")
    Object familyRequests(@Path("id") long id, Continuation<? super FamilyRequestsResponse> continuation);

    /**
     * The action on the member travels in MemberActionBody.
     */
    @POST("families/{id}/members/{userId}")
    Object manageFamilyMember(@Path("id") long id, @Path("userId") long userId, @Body MemberActionBody body, Continuation<? super OkFlagDto> continuation);

    /**
     * JsonObject body; answers with OrgMutedDto.
     */
    @POST("families/{id}/members/{userId}/mute")
    Object familyMute(@Path("id") long id, @Path("userId") long userId, @Body JsonObject body, Continuation<? super OrgMutedDto> continuation);

    /**
     * kind is a path segment, percent-encoded; period is dropped when null, while online, a
     * primitive boolean, is always sent.
     */
    @GET("orgs/{kind}/{id}/members")
    Object orgMembers(@Path("kind") String kind,
                      @Path("id") long id,
                      @Query("period") String period,
                      @Query("online") boolean online,
                      Continuation<? super OrgMembersDto> continuation);

    /**
     * PATCH carries a FamilyNoticeBody.
     */
    @PATCH("families/{id}")
    Object updateFamily(@Path("id") long id, @Body FamilyNoticeBody body, Continuation<? super FamilyDto> continuation);

    /**
     * Status and text are PUTs on separate paths with their own body and response types.
     */
    @PUT("me/messenger-status")
    Object setMessengerDurum(@Body MessengerDurumBody body, Continuation<? super MessengerDurumDto> continuation);

    /**
     * Sets the messenger text on its own path.
     */
    @PUT("me/messenger-text")
    Object setMessengerYazi(@Body MessengerYaziBody body, Continuation<? super MessengerYaziDto> continuation);

    /**
     * Answers with InvisibleDto.
     */
    @POST("me/invisible")
    Object setInvisible(@Body InvisibleBody body, Continuation<? super InvisibleDto> continuation);

    /**
     * meydan and loadMeydan both map to this GET.
     */
    @GET("rooms/meydan")
    Object meydan(Continuation<? super MeydanDto> continuation);

    /**
     * LobiMikrofonDto is both the body and the response.
     */
    @PUT("rooms/meydan/mics")
    Object setLobiMikrofon(@Body LobiMikrofonDto body, Continuation<? super LobiMikrofonDto> continuation);

    /**
     * The same request as meydan.
     */
    @GET("rooms/meydan")
    Object loadMeydan(Continuation<? super MeydanDto> continuation);

    /**
     * Joins the town square from room id; the answer is the square as seen from there.
     */
    @POST("rooms/{id}/meydan/join")
    Object magicMeydanJoin(@Path("id") long roomId, Continuation<? super MeydanDto> continuation);

    /**
     * The game state is read here; the sub-paths below are POSTs.
     */
    @GET("rooms/{id}/tarzland")
    Object tarzland(@Path("id") long id, Continuation<? super TlDurumDto> continuation);

    /**
     * No body; answers with TarzlandAskDto.
     */
    @POST("rooms/{id}/tarzland/ask")
    Object tarzlandSuIste(@Path("id") long id, Continuation<? super TarzlandAskDto> continuation);

    /**
     * Water and fertilize both answer with TlIslemDto; only fertilize carries a body.
     */
    @POST("rooms/{id}/tarzland/water")
    Object tarzlandSula(@Path("id") long id, Continuation<? super TlIslemDto> continuation);

    /**
     * The fertilizer choice travels in TlGubreBody.
     */
    @POST("rooms/{id}/tarzland/fertilize")
    Object tarzlandGubre(@Path("id") long id, @Body TlGubreBody body, Continuation<? super TlIslemDto> continuation);

    /**
     * No body; answers with TlHasatDto.
     */
    @POST("rooms/{id}/tarzland/harvest")
    Object tarzlandHasat(@Path("id") long id, Continuation<? super TlHasatDto> continuation);

    /**
     * tarzlandMerkez, tlMerkez and profile all map to this GET and answer with TlMerkezDto.
     */
    @GET("rooms/tarzland-hub")
    Object tarzlandMerkez(Continuation<? super TlMerkezDto> continuation);

    /**
     * The same request as tarzlandMerkez.
     */
    @GET("rooms/tarzland-hub")
    Object tlMerkez(Continuation<? super TlMerkezDto> continuation);

    /**
     * The same request as tarzlandMerkez, under the name the competition loader calls.
     */
    @GET("rooms/tarzland-hub")
    Object profile(Continuation<? super TlMerkezDto> continuation);

    /**
     * PUT links and DELETE unlinks on "me/tarzika", each with its own response type.
     */
    @PUT("me/tarzika")
    Object tarzikaBagla(@Body TarzikaBaglaBody body, Continuation<? super TarzikaBagDto> continuation);

    /**
     * No body; unlinks the signed-in user.
     */
    @DELETE("me/tarzika")
    Object tarzikaBagKopar(Continuation<? super TarzikaBagKoparDto> continuation);

    // --- Agencies & families: requests, assistants, applications ---

    @GET("agencies/{id}/members")
    Object agencyMembers(@Path("id") long id, Continuation<? super AgencyMembersResponse> continuation);

    /**
     * GET, POST and DELETE on the assistants path all answer with the full AgencyAssistantList.
     */
    @GET("agencies/{id}/assistants")
    Object agencyAssistants(@Path("id") long id, Continuation<? super AgencyAssistantList> continuation);

    /**
     * Answers with the whole list after the addition.
     */
    @POST("agencies/{id}/assistants")
    Object addAgencyAssistant(@Path("id") long id, @Body AddAssistantBody body, Continuation<? super AgencyAssistantList> continuation);

    /**
     * Two path values; answers with the whole list after the removal.
     */
    @DELETE("agencies/{id}/assistants/{userId}")
    Object removeAgencyAssistant(@Path("id") long id, @Path("userId") long userId, Continuation<? super AgencyAssistantList> continuation);

    /**
     * Answers with AgencyRequestDto, the same type joinAgency returns.
     */
    @POST("agencies/{id}/invite")
    Object inviteToAgency(@Path("id") long id, @Body InviteHostBody body, Continuation<? super AgencyRequestDto> continuation);

    /**
     * No agency id in the path; the target travels in JoinAgencyBody.
     */
    @POST("agencies/join")
    Object joinAgency(@Body JoinAgencyBody body, Continuation<? super AgencyRequestDto> continuation);

    /**
     * No body; the signed-in user leaves their agency.
     */
    @POST("agencies/leave")
    Object leaveAgency(Continuation<? super LeaveAgencyDto> continuation);

    /**
     * Typed counterpart of updateAgencyJson on the same path.
     */
    @PATCH("agencies/{id}")
    Object updateAgency(@Path("id") long id, @Body UpdateAgencyBody body, Continuation<? super AgencyDto> continuation);

    /**
     * Answers with AgencyRequestResult, like acceptAgencyRequest.
     */
    @POST("agency-requests/{id}/reject")
    Object rejectAgencyRequest(@Path("id") long id, Continuation<? super AgencyRequestResult> continuation);

    /**
     * Cancel answers with a raw JsonObject, unlike accept and reject.
     */
    @POST("agency-requests/{id}/cancel")
    Object cancelAgencyRequest(@Path("id") long id, Continuation<? super JsonObject> continuation);

    /**
     * Accept and reject both answer with StateDto.
     */
    @POST("family-requests/{id}/accept")
    Object acceptFamilyRequest(@Path("id") long id, Continuation<? super StateDto> continuation);

    /**
     * Counterpart of acceptFamilyRequest.
     */
    @POST("family-requests/{id}/reject")
    Object rejectFamilyRequest(@Path("id") long id, Continuation<? super StateDto> continuation);

    /**
     * Answers with the submitted OrgApplicationDto.
     */
    @POST("me/applications")
    Object submitOrgApplication(@Body OrgApplicationBody body, Continuation<? super OrgApplicationDto> continuation);

    // --- Room moderation & seats ---

    @GET("rooms/{id}/moderators")
    Object roomModerators(@Path("id") long roomId, Continuation<? super ModeratorsResponse> continuation);

    /**
     * Add and remove both answer with the full ModeratorsResponse list.
     */
    @POST("rooms/{id}/moderators")
    Object addModerator(@Path("id") long roomId, @Body AddModeratorBody body, Continuation<? super ModeratorsResponse> continuation);

    /**
     * Two path values; answers with the list after the removal.
     */
    @DELETE("rooms/{id}/moderators/{userId}")
    Object removeModerator(@Path("id") long roomId, @Path("userId") long userId, Continuation<? super ModeratorsResponse> continuation);

    /**
     * The ban list is read here; banFromRoom adds an entry and unbanFromRoom posts to a "remove"
     * sub-path.
     */
    @GET("rooms/{id}/bans")
    Object roomBans(@Path("id") long roomId, Continuation<? super RoomBansResponse> continuation);

    /**
     * Answers with the created RoomBanDto.
     */
    @POST("rooms/{id}/bans")
    Object banFromRoom(@Path("id") long roomId, @Body RoomBanBody body, Continuation<? super RoomBanDto> continuation);

    /**
     * Removal is a POST to "remove", not a DELETE; the default overload below takes its user id
     * from a body object.
     */
    @POST("rooms/{id}/bans/{userId}/remove")
    Object unbanFromRoom(@Path("id") long roomId, @Path("userId") long userId, Continuation<? super RemovedDto> continuation);

    /**
     * unbanFromRoom with the user id taken from body.
     */
    default Object unbanFromRoom(long roomId, UnbanUserRequest body, Continuation<? super RemovedDto> continuation) {
        // body must not be null, since its user id is read before the request is built.
        return unbanFromRoom(roomId, body.getUserId(), continuation);
    }

    /**
     * The mute list is read here; unmute is a DELETE by user id.
     */
    @GET("rooms/{id}/mutes")
    Object roomMutes(@Path("id") long roomId, Continuation<? super RoomMutesResponse> continuation);

    /**
     * Answers with RoomMuteDto, the type unmuteInRoom returns.
     */
    @POST("rooms/{id}/mutes")
    Object muteInRoom(@Path("id") long roomId, @Body RoomMuteBody body, Continuation<? super RoomMuteDto> continuation);

    /**
     * Two path values; answers with RoomMuteDto.
     */
    @DELETE("rooms/{id}/mutes/{userId}")
    Object unmuteInRoom(@Path("id") long roomId, @Path("userId") long userId, Continuation<? super RoomMuteDto> continuation);

    /**
     * Answers with BulkSeatsResponse.
     */
    @POST("rooms/{id}/seats/bulk")
    Object bulkSeats(@Path("id") long roomId, @Body BulkSeatsBody body, Continuation<? super BulkSeatsResponse> continuation);

    /**
     * The seat index is an int path segment; the answer is the room's whole seat list.
     */
    @POST("rooms/{id}/seats/{index}/kick")
    Object kickSeat(@Path("id") long roomId, @Path("index") int index, Continuation<? super List<SeatDto>> continuation);

    /**
     * Lock, mute and self-mute all answer with the full seat list, not one seat.
     */
    @POST("rooms/{id}/seats/{index}/lock")
    Object lockSeat(@Path("id") long roomId, @Path("index") int index, @Body SeatLockBody body, Continuation<? super List<SeatDto>> continuation);

    /**
     * Same seat index path as kick and lock, with a SeatMuteBody.
     */
    @POST("rooms/{id}/seats/{index}/mute")
    Object muteSeat(@Path("id") long roomId, @Path("index") int index, @Body SeatMuteBody body, Continuation<? super List<SeatDto>> continuation);

    /**
     * No index in the path: the server picks the caller's own seat.
     */
    @POST("rooms/{id}/seats/self-mute")
    Object selfMuteSeat(@Path("id") long roomId, @Body SelfMuteBody body, Continuation<? super List<SeatDto>> continuation);

    /**
     * Answers with InvitedDto.
     */
    @POST("rooms/{id}/seat-invites")
    Object inviteToSeat(@Path("id") long roomId, @Body SeatInviteBody body, Continuation<? super InvitedDto> continuation);

    /**
     * The scope travels in InviteScopeBody.
     */
    @POST("rooms/{id}/invite-followers")
    Object inviteFollowers(@Path("id") long roomId, @Body InviteScopeBody body, Continuation<? super InviteFollowersResponse> continuation);

    /**
     * No body; answers with the same ShareFollowersResponse type as the moment share.
     */
    @POST("rooms/{id}/share-followers")
    Object shareRoomToFollowers(@Path("id") long roomId, Continuation<? super ShareFollowersResponse> continuation);

    /**
     * No body; answers only with OkResponse.
     */
    @POST("rooms/{id}/chat/clear")
    Object clearRoomChat(@Path("id") long roomId, Continuation<? super OkResponse> continuation);

    /**
     * No body; the roll comes back as DiceDto.
     */
    @POST("rooms/{id}/dice")
    Object rollDice(@Path("id") long roomId, Continuation<? super DiceDto> continuation);

    /**
     * voice is a String query value and is dropped when null.
     */
    @POST("rooms/{id}/token")
    Object rtcToken(@Path("id") long roomId, @Query("voice") String voice, Continuation<? super RtcTokenDto> continuation);

    /**
     * Answers with RoomRankBadgeDto.
     */
    @GET("rooms/{id}/rank")
    Object roomRankBadge(@Path("id") long roomId, Continuation<? super RoomRankBadgeDto> continuation);

    /**
     * The background choice travels in PurchaseBackgroundBody.
     */
    @POST("rooms/{id}/background/purchase")
    Object purchaseRoomBackground(@Path("id") long roomId, @Body PurchaseBackgroundBody body, Continuation<? super PurchaseBackgroundResponse> continuation);

    /**
     * RoomNoticeDto is read here; setRoomNotice sends the same type back as its body.
     */
    @GET("rooms/notice")
    Object roomNotice(Continuation<? super RoomNoticeDto> continuation);

    /**
     * The DTO type is both body and response, so a read notice can be edited and sent back as is.
     */
    @PUT("rooms/notice")
    Object setRoomNotice(@Body RoomNoticeDto body, Continuation<? super RoomNoticeDto> continuation);

    /**
     * The same endpoint as setRoomNotice, with the room and text the admin panel sends.
     */
    @PUT("rooms/notice")
    Object adminSetRoomNotice(@Body RoomNoticeBody body, Continuation<? super RoomNoticeDto> continuation);

    /**
     * No parameters; answers with CategoriesResponse.
     */
    @GET("rooms/categories")
    Object categories(Continuation<? super CategoriesResponse> continuation);

    /**
     * No parameters; answers with MomentRankingDto.
     */
    @GET("rooms/moment-ranking")
    Object momentRanking(Continuation<? super MomentRankingDto> continuation);

    /**
     * placement is dropped when null.
     */
    @GET("banners")
    Object banners(@Query("placement") String placement, Continuation<? super BannersResponse> continuation);

    // --- PK ---

    @POST("pk/invites")
    Object invitePk(@Body PkInviteBody body, Continuation<? super PkBattleDto> continuation);

    /**
     * Accept, decline and cancel are POSTs on the battle id, each answering with PkBattleDto.
     */
    @POST("pk/{id}/accept")
    Object acceptPk(@Path("id") long id, Continuation<? super PkBattleDto> continuation);

    /**
     * Counterpart of acceptPk.
     */
    @POST("pk/{id}/decline")
    Object declinePk(@Path("id") long id, Continuation<? super PkBattleDto> continuation);

    /**
     * Same path shape with "cancel".
     */
    @POST("pk/{id}/cancel")
    Object cancelPk(@Path("id") long id, Continuation<? super PkBattleDto> continuation);

    /**
     * Mud and whip each have their own body and response types.
     */
    @POST("rooms/{id}/pk-mud")
    Object pkMud(@Path("id") long id, @Body PkMudBody body, Continuation<? super PkMudResponse> continuation);

    /**
     * Same room path shape as pkMud.
     */
    @POST("rooms/{id}/pk-whip")
    Object pkWhip(@Path("id") long id, @Body PkWhipBody body, Continuation<? super PkWhipResponse> continuation);

    // --- Okey ---

    @GET("rooms/{id}/okey")
    Object okeyState(@Path("id") long roomId, Continuation<? super OkeyStateDto> continuation);

    /**
     * GET, POST and DELETE on "rooms/{id}/okey" read, open and close the table.
     */
    @POST("rooms/{id}/okey")
    Object okeyOpen(@Path("id") long roomId, @Body JsonObject body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Close answers only with OkResponse.
     */
    @DELETE("rooms/{id}/okey")
    Object okeyClose(@Path("id") long roomId, Continuation<? super OkResponse> continuation);

    /**
     * okeySeat and okeyKick both take an OkeySeatBody.
     */
    @POST("rooms/{id}/okey/seat")
    Object okeySeat(@Path("id") long roomId, @Body OkeySeatBody body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Reuses OkeySeatBody for the seat to kick.
     */
    @POST("rooms/{id}/okey/kick")
    Object okeyKick(@Path("id") long roomId, @Body OkeySeatBody body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Leave and start take raw JsonObject bodies.
     */
    @POST("rooms/{id}/okey/leave")
    Object okeyLeave(@Path("id") long roomId, @Body JsonObject body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Same raw JsonObject body as okeyLeave.
     */
    @POST("rooms/{id}/okey/start")
    Object okeyStart(@Path("id") long roomId, @Body JsonObject body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Draw and discard each have a typed body.
     */
    @POST("rooms/{id}/okey/draw")
    Object okeyDraw(@Path("id") long roomId, @Body OkeyDrawBody body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Answers with the table state, like every okey move.
     */
    @POST("rooms/{id}/okey/discard")
    Object okeyDiscard(@Path("id") long roomId, @Body OkeyDiscardBody body, Continuation<? super OkeyStateDto> continuation);

    /**
     * PUT, not POST, for the private setting.
     */
    @PUT("rooms/{id}/okey/private")
    Object okeyPrivate(@Path("id") long roomId, @Body OkeyPrivateBody body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Answers with the table state.
     */
    @POST("rooms/{id}/okey/request")
    Object okeyRequest(@Path("id") long roomId, @Body OkeyRequestBody body, Continuation<? super OkeyStateDto> continuation);

    /**
     * Reads the race; its settings are on "okey/race-settings".
     */
    @GET("okey/race")
    Object okeyYaris(Continuation<? super OkeyYarisDto> continuation);

    /**
     * GET and PUT on race-settings both answer with OkeyYarisAyarDto.
     */
    @GET("okey/race-settings")
    Object okeyYarisAyar(Continuation<? super OkeyYarisAyarDto> continuation);

    /**
     * Answers with the saved settings.
     */
    @PUT("okey/race-settings")
    Object setOkeyYarisAyar(@Body OkeyYarisAyarBody body, Continuation<? super OkeyYarisAyarDto> continuation);

    // --- Me: tasks, notifications, support ---

    @POST("me/checkin")
    Object checkin(Continuation<? super CheckinResponse> continuation);

    /**
     * Tasks are read here and claimed by code below.
     */
    @GET("me/tasks")
    Object tasks(Continuation<? super TasksResponse> continuation);

    /**
     * The task code is a percent-encoded path segment.
     */
    @POST("me/tasks/{code}/claim")
    Object claimTask(@Path("code") String code, Continuation<? super RewardResponse> continuation);

    /**
     * No parameters; answers with LevelsDto.
     */
    @GET("me/levels")
    Object levels(Continuation<? super LevelsDto> continuation);

    /**
     * No parameters; answers with MessengerDto.
     */
    @GET("me/messenger")
    Object messenger(Continuation<? super MessengerDto> continuation);

    /**
     * group is dropped when null; limit is always sent.
     */
    @GET("me/notifications")
    Object notifications(@Query("limit") int limit, @Query("group") String group, Continuation<? super NotificationsResponse> continuation);

    /**
     * No parameters; the unread count only.
     */
    @GET("me/notifications/unread-count")
    Object notificationsUnread(Continuation<? super UnreadCountDto> continuation);

    /**
     * Answers with MarkReadResponse.
     */
    @POST("me/notifications/read")
    Object markNotificationsRead(@Body MarkReadBody body, Continuation<? super MarkReadResponse> continuation);

    /**
     * GET and PATCH on "me/notification-settings" both answer with NotificationSettingsDto.
     */
    @GET("me/notification-settings")
    Object notificationSettings(Continuation<? super NotificationSettingsDto> continuation);

    /**
     * PATCH with NotificationSettingsPatch; answers with the whole settings object.
     */
    @PATCH("me/notification-settings")
    Object updateNotificationSettings(@Body NotificationSettingsPatch body, Continuation<? super NotificationSettingsDto> continuation);

    /**
     * beforeId is dropped when null, giving the newest page; limit is always sent.
     */
    @GET("me/system-messages")
    Object systemMessages(@Query("beforeId") Long beforeId, @Query("limit") int limit, Continuation<? super SystemMessagesResponse> continuation);

    /**
     * The same endpoint as systemMessages for the newest page, with the server's default limit.
     */
    @GET("me/system-messages")
    Object fetchSystemMessages(Continuation<? super SystemMessagesResponse> continuation);

    /**
     * Answers with SystemReadResponse.
     */
    @POST("me/system-messages/read")
    Object markSystemMessagesRead(@Body SystemReadBody body, Continuation<? super SystemReadResponse> continuation);

    /**
     * No parameters; answers with SupportMessagesResponse.
     */
    @GET("me/support-messages")
    Object supportMessages(Continuation<? super SupportMessagesResponse> continuation);

    /**
     * Answers with the sent SupportMessageDto.
     */
    @POST("me/support-messages")
    Object sendSupportMessage(@Body SupportMessageBody body, Continuation<? super SupportMessageDto> continuation);

    /**
     * No parameters; answers with GununDurumuDto.
     */
    @GET("moments/top-today")
    Object gununDurumu(Continuation<? super GununDurumuDto> continuation);

    /**
     * The text to translate travels in CeviriBody.
     */
    @POST("translate")
    Object cevir(@Body CeviriBody body, Continuation<? super CeviriDto> continuation);

    /**
     * Answers only with OkResponse; adminCokmeler reads the stored reports.
     */
    @POST("app/crash")
    Object cokmeBildir(@Body CokmeBody body, Continuation<? super OkResponse> continuation);

    // --- Wallet & store ---

    @GET("wallet")
    Object wallet(Continuation<? super WalletDto> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("wallet/history")
    Object walletHistory(@Query("limit") int limit, Continuation<? super HistoryResponse> continuation);

    /**
     * platform is dropped when null; the answer is a bare JSON array.
     */
    @GET("wallet/products")
    Object products(@Query("platform") String platform, Continuation<? super List<ProductDto>> continuation);

    /**
     * verifyGooglePurchase and verifyPurchase post to the same path with different body types.
     */
    @POST("wallet/purchases/google")
    Object verifyGooglePurchase(@Body GooglePurchaseBody body, Continuation<? super PurchaseResultDto> continuation);

    /**
     * The same endpoint as verifyGooglePurchase, with the platform and order id also sent.
     */
    @POST("wallet/purchases/google")
    Object verifyPurchase(@Body VerifyPurchaseRequestDto body, Continuation<? super PurchaseResultDto> continuation);

    /**
     * Answers with the bought StoreItemDto.
     */
    @POST("store/purchase")
    Object purchase(@Body PurchaseBody body, Continuation<? super StoreItemDto> continuation);

    /**
     * The two sendGift overloads differ only in body type, so the Java compiler picks one from the
     * static type of the argument.
     */
    @POST("gifts/send")
    Object sendGift(@Body SendGiftBody body, Continuation<? super SendGiftResponse> continuation);

    /**
     * The same endpoint as sendGift(SendGiftBody), with the room-side SendGiftRequest body.
     */
    @POST("gifts/send")
    Object sendGift(@Body SendGiftRequest body, Continuation<? super SendGiftResponse> continuation);

    /**
     * The store is read here; buying answers with the same TelraTraStoreDto.
     */
    @GET("store/special-ids")
    Object telraTraMagaza(Continuation<? super TelraTraStoreDto> continuation);

    /**
     * Answers with the store after the purchase.
     */
    @POST("store/special-ids/buy")
    Object telraTraAl(@Body TelraTraBuyBody body, Continuation<? super TelraTraStoreDto> continuation);

    // --- Admin ---

    @GET("admin/analytics")
    Object adminAnalytics(@Query("period") String period, @Query("limit") int limit, Continuation<? super AnalizDto> continuation);

    /**
     * The same endpoint as adminAnalytics without a limit, so the server's default applies.
     */
    @GET("admin/analytics")
    Object adminAnaliz(@Query("period") String period, Continuation<? super AnalizDto> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("admin/online")
    Object adminOnline(@Query("limit") int limit, Continuation<? super AdminOnlineResponse> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("admin/dashboard/dm-senders")
    Object adminPanoDmGonderenler(@Query("limit") int limit, Continuation<? super PanoKisilerDto> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("admin/dashboard/kasa")
    Object adminPanoKasa(@Query("limit") int limit, Continuation<? super KasaHareketleriDto> continuation);

    /**
     * No parameters; the stored crash reports.
     */
    @GET("admin/crashes")
    Object adminCokmeler(Continuation<? super CokmeListesiDto> continuation);

    /**
     * period is dropped when null.
     */
    @GET("admin/mod-analiz")
    Object modAnaliz(@Query("period") String period, Continuation<? super ModAnalizDto> continuation);

    /**
     * The moderator's user id is in the path; period is dropped when null.
     */
    @GET("admin/mod-analiz/{userId}")
    Object modAnalizDetay(@Path("userId") long userId, @Query("period") String period, Continuation<? super ModAnalizDetayDto> continuation);

    /**
     * The rows of modAnaliz for the period.
     */
    default Object adminModAnaliz(String period, Continuation<? super List<ModAnalizSatiri>> continuation) {
        // LuckyApiCalls receives this interface so it can call modAnaliz and pass on only the
        // rows.
        return LuckyApiCalls.modAnalizRows(this, period, continuation);
    }

    /**
     * The same request as modAnalizDetay.
     */
    @GET("admin/mod-analiz/{userId}")
    Object adminModAnalizDetay(@Path("userId") long userId, @Query("period") String period, Continuation<? super ModAnalizDetayDto> continuation);

    /**
     * The actions of modAnalizDetay for the moderator and period.
     */
    default Object adminModAnalizLoglari(long userId, String period, Continuation<? super List<ModIslemDto>> continuation) {
        // LuckyApiCalls calls modAnalizDetay on this interface and passes on only the action list.
        return LuckyApiCalls.modAnalizActions(this, userId, period, continuation);
    }

    /**
     * Answers with a raw JsonObject.
     */
    @POST("admin/agencies")
    Object adminCreateAgency(@Body AdminCreateAgencyBody body, Continuation<? super JsonObject> continuation);

    /**
     * beforeId is dropped when null.
     */
    @GET("admin/families/{id}/chat-log")
    Object adminFamilyChatLog(@Path("id") long id, @Query("beforeId") Long beforeId, Continuation<? super OrgChatLogDto> continuation);

    /**
     * The action travels in OrgActionBody.
     */
    @POST("admin/orgs/family/{id}/members/{userId}")
    Object adminFamilyMember(@Path("id") long id, @Path("userId") long userId, @Body OrgActionBody body, Continuation<? super OkFlagDto> continuation);

    /**
     * Three names map to this one message: adminFamilyChat, adminFamilyChatMessage and the DELETE
     * pair below on the same path.
     */
    @GET("admin/family-chat/{id}")
    Object adminFamilyChat(@Path("id") long id, Continuation<? super AdminFamilyChatDto> continuation);

    /**
     * Remove with a reason is a POST to "remove", while the DELETEs below carry no reason.
     */
    @POST("admin/family-chat/{id}/remove")
    Object adminRemoveFamilyChat(@Path("id") long id, @Body AdminReasonBody body, Continuation<? super DeletedDto> continuation);

    /**
     * Deletes one family chat message without a reason. The answer is the message as stored after
     * the removal, with deletedAt set.
     */
    @DELETE("admin/family-chat/{id}")
    Object adminDeleteFamilyChat(@Path("id") long id, Continuation<? super AdminFamilyChatDto> continuation);

    /**
     * The same request as adminDeleteFamilyChat, under the name the family chat card calls.
     */
    @DELETE("admin/family-chat/{id}")
    Object removeAdminFamilyChatMessage(@Path("id") long id, Continuation<? super AdminFamilyChatDto> continuation);

    /**
     * The same request as adminFamilyChat, under the name the family chat card calls.
     */
    @GET("admin/family-chat/{id}")
    Object adminFamilyChatMessage(@Path("id") long id, Continuation<? super AdminFamilyChatDto> continuation);

    /**
     * GET lists; POST creates; PATCH and DELETE act on one banner by id.
     */
    @GET("admin/banners")
    Object adminBanners(Continuation<? super AdminBannersResponse> continuation);

    /**
     * Answers with the created AdminBannerDto.
     */
    @POST("admin/banners")
    Object adminCreateBanner(@Body BannerCreateBody body, Continuation<? super AdminBannerDto> continuation);

    /**
     * PATCH with BannerPatchBody; answers with the updated banner.
     */
    @PATCH("admin/banners/{id}")
    Object adminUpdateBanner(@Path("id") long id, @Body BannerPatchBody body, Continuation<? super AdminBannerDto> continuation);

    /**
     * Answers with DeletedDto.
     */
    @DELETE("admin/banners/{id}")
    Object adminDeleteBanner(@Path("id") long id, Continuation<? super DeletedDto> continuation);

    /**
     * GET and PUT on "admin/bots" both answer with AdminBotsView.
     */
    @GET("admin/bots")
    Object adminBots(Continuation<? super AdminBotsView> continuation);

    /**
     * Answers with the saved view.
     */
    @PUT("admin/bots")
    Object adminUpdateBots(@Body AdminBotsBody body, Continuation<? super AdminBotsView> continuation);

    /**
     * roomId is a primitive long and is always sent.
     */
    @GET("admin/bots/room")
    Object adminBotRoom(@Query("roomId") long roomId, Continuation<? super BotRoomPreviewDto> continuation);

    /**
     * The same request as adminBotRoom.
     */
    @GET("admin/bots/room")
    Object botRoomPreview(@Query("roomId") long roomId, Continuation<? super BotRoomPreviewDto> continuation);

    /**
     * Dispatch and cancel both answer with the full BotDispatchListDto.
     */
    @POST("admin/bots/dispatch")
    Object adminBotDispatch(@Body BotDispatchBody body, Continuation<? super BotDispatchListDto> continuation);

    /**
     * Answers with the list after the cancel.
     */
    @DELETE("admin/bots/dispatch/{id}")
    Object adminBotDispatchCancel(@Path("id") long id, Continuation<? super BotDispatchListDto> continuation);

    /**
     * GET and PUT on like-settings both answer with BotBegeniAyarDto.
     */
    @GET("admin/bots/like-settings")
    Object botBegeniAyar(Continuation<? super BotBegeniAyarDto> continuation);

    /**
     * Answers with the saved settings.
     */
    @PUT("admin/bots/like-settings")
    Object setBotBegeniAyar(@Body BotBegeniAyarBody body, Continuation<? super BotBegeniAyarDto> continuation);

    /**
     * No parameters; answers with AdminBroadcastsResponse.
     */
    @GET("admin/broadcasts")
    Object adminBroadcasts(Continuation<? super AdminBroadcastsResponse> continuation);

    /**
     * adminBroadcast below wraps a plain message into this body.
     */
    @POST("admin/broadcasts")
    Object adminSendBroadcast(@Body AdminBroadcastBody body, Continuation<? super AdminBroadcastDto> continuation);

    /**
     * Sends message as the broadcast body through adminSendBroadcast.
     */
    default Object adminBroadcast(String message, Continuation<? super AdminBroadcastDto> continuation) {
        // The message string is wrapped in a new AdminBroadcastBody.
        return adminSendBroadcast(new AdminBroadcastBody(message), continuation);
    }

    /**
     * adminSendDiamonds and sendDiamonds post to the same path with different body types.
     */
    @POST("admin/wallet/send")
    Object adminSendDiamonds(@Body SendDiamondsBody body, Continuation<? super SendDiamondsResponse> continuation);

    /**
     * The same endpoint as adminSendDiamonds, with a SendDiamondsRequest body.
     */
    @POST("admin/wallet/send")
    Object sendDiamonds(@Body SendDiamondsRequest body, Continuation<? super SendDiamondsResponse> continuation);

    /**
     * q and limit are sent as given.
     */
    @GET("admin/users")
    Object adminSearchUsers(@Query("q") String q, @Query("limit") int limit, Continuation<? super AdminUsersResponse> continuation);

    /**
     * Answers with AdminUserDetail.
     */
    @GET("admin/users/{id}")
    Object adminUser(@Path("id") long userId, Continuation<? super AdminUserDetail> continuation);

    /**
     * The clawback details travel in ClawbackBody.
     */
    @POST("admin/users/{id}/claw-back-gifts")
    Object adminClawBackGifts(@Path("id") long userId, @Body ClawbackBody body, Continuation<? super ClawbackResult> continuation);

    /**
     * Answers with AdminClearSocialsDto.
     */
    @POST("admin/users/{id}/socials/clear")
    Object adminClearSocials(@Path("id") long userId, @Body AdminClearSocialsBody body, Continuation<? super AdminClearSocialsDto> continuation);

    /**
     * POST, GET and DELETE on "device-ban" set, read and lift the ban, each with its own type; the
     * body type is AdminReasonBody098.
     */
    @POST("admin/users/{id}/device-ban")
    Object adminDeviceBan(@Path("id") long userId, @Body AdminReasonBody098 body, Continuation<? super AdminDeviceBanResult> continuation);

    /**
     * Read-only status of the device ban.
     */
    @GET("admin/users/{id}/device-ban")
    Object adminDeviceBanStatus(@Path("id") long userId, Continuation<? super AdminDeviceBanStatus> continuation);

    /**
     * Counterpart of adminDeviceBan on the same path.
     */
    @DELETE("admin/users/{id}/device-ban")
    Object adminDeviceUnban(@Path("id") long userId, Continuation<? super AdminDeviceUnbanResult> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("admin/users/{id}/devices")
    Object adminDevices(@Path("id") long userId, @Query("limit") int limit, Continuation<? super AdminDevicesResponse> continuation);

    /**
     * Freeze and unfreeze both take WalletFreezeBody and answer with AdminWalletsResponse.
     */
    @POST("admin/users/{id}/wallets/freeze")
    Object adminFreezeWallets(@Path("id") long userId, @Body WalletFreezeBody body, Continuation<? super AdminWalletsResponse> continuation);

    /**
     * Counterpart of adminFreezeWallets.
     */
    @POST("admin/users/{id}/wallets/unfreeze")
    Object adminUnfreezeWallets(@Path("id") long userId, @Body WalletFreezeBody body, Continuation<? super AdminWalletsResponse> continuation);

    /**
     * Grant posts the role in a body; revoke puts it in the path.
     */
    @POST("admin/users/{id}/roles")
    Object adminGrantRole(@Path("id") long userId, @Body GrantRoleBody body, Continuation<? super AdminRolesResponse> continuation);

    /**
     * The role name is a percent-encoded path segment.
     */
    @DELETE("admin/users/{id}/roles/{role}")
    Object adminRevokeRole(@Path("id") long userId, @Path("role") String role, Continuation<? super AdminRolesResponse> continuation);

    /**
     * A POST to "levels" with AdminLevelAdjustBody.
     */
    @POST("admin/users/{id}/levels")
    Object adminLowerUserLevel(@Path("id") long userId, @Body AdminLevelAdjustBody body, Continuation<? super AdminLevelAdjustResponse> continuation);

    /**
     * Remove and set both answer with AdminAvatarResponse.
     */
    @POST("admin/users/{id}/avatar/remove")
    Object adminRemoveAvatar(@Path("id") long userId, @Body AdminReasonBody body, Continuation<? super AdminAvatarResponse> continuation);

    /**
     * The new avatar's URL travels in AdminAvatarUrlBody.
     */
    @POST("admin/users/{id}/avatar")
    Object adminSetUserAvatar(@Path("id") long userId, @Body AdminAvatarUrlBody body, Continuation<? super AdminAvatarResponse> continuation);

    /**
     * Answers with AdminRenameDto.
     */
    @POST("admin/users/{id}/rename")
    Object adminRename(@Path("id") long userId, @Body AdminRenameBody body, Continuation<? super AdminRenameDto> continuation);

    /**
     * Answers with AdminGenderResponse.
     */
    @POST("admin/users/{id}/gender")
    Object adminSetGender(@Path("id") long userId, @Body AdminGenderBody body, Continuation<? super AdminGenderResponse> continuation);

    /**
     * Answers with AdminPhoneResponse.
     */
    @POST("admin/users/{id}/phone")
    Object adminSetPhone(@Path("id") long userId, @Body AdminPhoneBody body, Continuation<? super AdminPhoneResponse> continuation);

    /**
     * adminRefundRisk and refundRisk both map to this GET.
     */
    @GET("admin/users/{id}/refund-risk")
    Object adminRefundRisk(@Path("id") long userId, Continuation<? super RefundRiskDto> continuation);

    /**
     * The same request as adminRefundRisk.
     */
    @GET("admin/users/{id}/refund-risk")
    Object refundRisk(@Path("id") long userId, Continuation<? super RefundRiskDto> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("admin/refunds")
    Object adminRefunds(@Query("limit") int limit, Continuation<? super AdminRefundsView> continuation);

    /**
     * q and status are dropped when null; limit is always sent.
     */
    @GET("admin/purchases")
    Object adminPurchases(@Query("q") String q,
                          @Query("status") String status,
                          @Query("limit") int limit,
                          Continuation<? super AdminPurchasesView> continuation);

    /**
     * Answers with a raw JsonObject.
     */
    @POST("admin/risk-flags/{id}/resolve")
    Object adminResolveRisk(@Path("id") long id, @Body RiskResolveBody body, Continuation<? super JsonObject> continuation);

    /**
     * userId is a Long and is dropped when null, which lists sanctions with no user filter.
     */
    @GET("admin/sanctions")
    Object adminSanctions(@Query("userId") Long userId, Continuation<? super AdminSanctionsResponse> continuation);

    /**
     * Answers with the created AdminSanction.
     */
    @POST("admin/sanctions")
    Object adminCreateSanction(@Body CreateSanctionBody body, Continuation<? super AdminSanction> continuation);

    /**
     * Answers with the revoked AdminSanction.
     */
    @POST("admin/sanctions/{id}/revoke")
    Object adminRevokeSanction(@Path("id") long id, Continuation<? super AdminSanction> continuation);

    /**
     * status is dropped when null; limit is always sent.
     */
    @GET("admin/reports")
    Object adminReports(@Query("status") String status, @Query("limit") int limit, Continuation<? super AdminReportsResponse> continuation);

    /**
     * Answers with the handled AdminReport.
     */
    @POST("admin/reports/{id}/handle")
    Object adminHandleReport(@Path("id") long id, @Body HandleReportBody body, Continuation<? super AdminReport> continuation);

    /**
     * status is dropped when null.
     */
    @GET("admin/kyc")
    Object adminKycList(@Query("status") String status, Continuation<? super AdminKycListResponse> continuation);

    /**
     * Answers with AdminKycDetail, the type the contact update also returns.
     */
    @GET("admin/kyc/{userId}")
    Object adminKyc(@Path("userId") long userId, Continuation<? super AdminKycDetail> continuation);

    /**
     * The id photo is read on its own path.
     */
    @GET("admin/kyc/{userId}/id-photo")
    Object adminKycFoto(@Path("userId") long userId, Continuation<? super AdminKycFoto> continuation);

    /**
     * Approve and reject both answer with the user's KycDto.
     */
    @POST("admin/kyc/{userId}/approve")
    Object adminApproveKyc(@Path("userId") long userId, Continuation<? super KycDto> continuation);

    /**
     * Reject carries its reason in AdminReasonBody.
     */
    @POST("admin/kyc/{userId}/reject")
    Object adminRejectKyc(@Path("userId") long userId, @Body AdminReasonBody body, Continuation<? super KycDto> continuation);

    /**
     * Answers with the full AdminKycDetail.
     */
    @PUT("admin/kyc/{userId}/contact")
    Object adminUpdateKycContact(@Path("userId") long userId, @Body AdminKycContactBody body, Continuation<? super AdminKycDetail> continuation);

    /**
     * status and userId are each dropped when null.
     */
    @GET("admin/withdrawals")
    Object adminWithdrawals(@Query("status") String status, @Query("userId") Long userId, Continuation<? super AdminWithdrawalsResponse> continuation);

    /**
     * Answers with AdminWithdrawalDetail.
     */
    @GET("admin/withdrawals/{id}")
    Object adminWithdrawal(@Path("id") long id, Continuation<? super AdminWithdrawalDetail> continuation);

    /**
     * Approve, reject and paid all answer with AdminWithdrawalDto.
     */
    @POST("admin/withdrawals/{id}/approve")
    Object adminApproveWithdrawal(@Path("id") long id, Continuation<? super AdminWithdrawalDto> continuation);

    /**
     * Reject carries its reason in AdminReasonBody.
     */
    @POST("admin/withdrawals/{id}/reject")
    Object adminRejectWithdrawal(@Path("id") long id, @Body AdminReasonBody body, Continuation<? super AdminWithdrawalDto> continuation);

    /**
     * Paid carries AdminPaidBody.
     */
    @POST("admin/withdrawals/{id}/paid")
    Object adminMarkWithdrawalPaid(@Path("id") long id, @Body AdminPaidBody body, Continuation<? super AdminWithdrawalDto> continuation);

    /**
     * No parameters; answers with PlatformModeratorsResponse.
     */
    @GET("admin/moderators")
    Object adminModerators(Continuation<? super PlatformModeratorsResponse> continuation);

    /**
     * Answers with ModeratorPowersResponse.
     */
    @PUT("admin/moderators/{userId}/powers")
    Object adminSetModeratorPowers(@Path("userId") long userId, @Body ModeratorPowersBody body, Continuation<? super ModeratorPowersResponse> continuation);

    /**
     * userId and beforeId are dropped when null; limit is always sent.
     */
    @GET("admin/moderator-actions")
    Object adminModeratorActions(@Query("userId") Long userId,
                                 @Query("beforeId") Long beforeId,
                                 @Query("limit") int limit,
                                 Continuation<? super ModeratorActionsResponse> continuation);

    /**
     * The same endpoint as adminModeratorActions, under the name the moderator action list calls.
     * beforeId is always sent.
     */
    @GET("admin/moderator-actions")
    Object adminSetDeviceBan(@Query("userId") Long userId, @Query("beforeId") long beforeId, Continuation<? super ModeratorActionsResponse> continuation);

    /**
     * Only the int limit is sent.
     */
    @GET("admin/moments/pending")
    Object adminPendingMoments(@Query("limit") int limit, Continuation<? super MomentFeedResponse> continuation);

    /**
     * Answers with ApprovedDto.
     */
    @POST("admin/moments/{id}/approve")
    Object adminApproveMoment(@Path("id") long momentId, Continuation<? super ApprovedDto> continuation);

    /**
     * Remove carries its reason in AdminReasonBody.
     */
    @POST("admin/moments/{id}/remove")
    Object adminRemoveMoment(@Path("id") long momentId, @Body AdminReasonBody body, Continuation<? super DeletedDto> continuation);

    /**
     * GET and PUT on auto-approve both answer with MomentAutoApproveDto.
     */
    @GET("admin/moments/auto-approve")
    Object adminMomentAutoApprove(Continuation<? super MomentAutoApproveDto> continuation);

    /**
     * Answers with the saved setting.
     */
    @PUT("admin/moments/auto-approve")
    Object adminSetMomentAutoApprove(@Body MomentAutoApproveBody body, Continuation<? super MomentAutoApproveDto> continuation);

    /**
     * No parameters; answers with AdminMomentRaceDto.
     */
    @GET("admin/moment-race")
    Object adminMomentRace(Continuation<? super AdminMomentRaceDto> continuation);

    /**
     * Answers with MomentRaceBanResult.
     */
    @POST("admin/moment-race/ban")
    Object adminMomentRaceBan(@Body MomentRaceBanBody body, Continuation<? super MomentRaceBanResult> continuation);

    /**
     * adminNokaItems and admNokaItems both map to this GET.
     */
    @GET("admin/noka/items")
    Object adminNokaItems(Continuation<? super NokaYonetimListesiDto> continuation);

    /**
     * The same request as adminNokaItems.
     */
    @GET("admin/noka/items")
    Object admNokaItems(Continuation<? super NokaYonetimListesiDto> continuation);

    /**
     * Add and update both answer with NokaUrunYonetimDto.
     */
    @POST("admin/noka/items")
    Object adminNokaEkle(@Body NokaUrunEkleBody body, Continuation<? super NokaUrunYonetimDto> continuation);

    /**
     * PATCH with NokaUrunGuncelleBody.
     */
    @PATCH("admin/noka/items/{id}")
    Object adminNokaGuncelle(@Path("id") long id, @Body NokaUrunGuncelleBody body, Continuation<? super NokaUrunYonetimDto> continuation);

    /**
     * adminNokaSil and deleteNokaProduct both map to this DELETE.
     */
    @DELETE("admin/noka/items/{id}")
    Object adminNokaSil(@Path("id") long id, Continuation<? super OkDto> continuation);

    /**
     * The same request as adminNokaSil.
     */
    @DELETE("admin/noka/items/{id}")
    Object deleteNokaProduct(@Path("id") long id, Continuation<? super OkDto> continuation);

    /**
     * Answers with NokaHediyeDto.
     */
    @POST("admin/noka/gift")
    Object adminNokaHediye(@Body NokaHediyeBody body, Continuation<? super NokaHediyeDto> continuation);

    /**
     * cerceveler and listCerceveAdmin both map to this GET.
     */
    @GET("admin/store/frames")
    Object cerceveler(Continuation<? super CerceveListeDto> continuation);

    /**
     * Answers with the created CerceveYonetimDto.
     */
    @POST("admin/store/frames")
    Object cerceveEkle(@Body CerceveEkleBody body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * The same request as cerceveler.
     */
    @GET("admin/store/frames")
    Object listCerceveAdmin(Continuation<? super CerceveListeDto> continuation);

    /**
     * cerceveDurum, cerceveDuzenle and cerceveGuncelle all PUT to this path with different bodies
     * and the same response type.
     */
    @PUT("admin/store/frames/{code}")
    Object cerceveDurum(@Path("code") String code, @Body CerceveDurumBody body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * Typed body; cerceveGuncelle below sends only the keys of a JsonObject.
     */
    @PUT("admin/store/frames/{code}")
    Object cerceveDuzenle(@Path("code") String code, @Body CerceveDuzenleBody body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * This is the same endpoint as cerceveDuzenle, with a JsonObject body, so only its keys are sent.
     */
    @PUT("admin/store/frames/{code}")
    Object cerceveGuncelle(@Path("code") String code, @Body JsonObject body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * Saves the frame's name, price and image through cerceveGuncelle. A price that is not a
     * whole number is left out.
     */
    default Object adminUpdateFrame(CerceveYonetimDto frame, String name, String price, String image, Continuation<? super CerceveYonetimDto> continuation) {
        // LuckyApiCalls receives this interface so it can build the JsonObject and call
        // cerceveGuncelle.
        return LuckyApiCalls.updateFrame(this, frame, name, price, image, continuation);
    }

    /**
     * Turns the frame on or off through cerceveDurum.
     */
    default Object editFrame(String code, boolean active, Continuation<? super CerceveYonetimDto> continuation) {
        // active is wrapped in a new CerceveDurumBody and sent with the frame code.
        return cerceveDurum(code, new CerceveDurumBody(active), continuation);
    }

    /**
     * Answers with MagazaSilindiDto, the type magazaUrunSil also returns.
     */
    @DELETE("admin/store/frames/{code}")
    Object cerceveSil(@Path("code") String code, Continuation<? super MagazaSilindiDto> continuation);

    /**
     * kind is dropped when null; the answer uses the frame list type CerceveListeDto.
     */
    @GET("admin/store/items")
    Object magazaUrunleri(@Query("kind") String kind, Continuation<? super CerceveListeDto> continuation);

    /**
     * Answers with CerceveYonetimDto, like the frame calls.
     */
    @POST("admin/store/items")
    Object magazaUrunEkle(@Body MagazaUrunEkleBody body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * Reuses CerceveDuzenleBody, the frame edit body.
     */
    @PUT("admin/store/items/{code}")
    Object magazaUrunDuzenle(@Path("code") String code, @Body CerceveDuzenleBody body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * Answers with MagazaSilindiDto.
     */
    @DELETE("admin/store/items/{code}")
    Object magazaUrunSil(@Path("code") String code, Continuation<? super MagazaSilindiDto> continuation);

    /**
     * VipPerksDto is sent as the body.
     */
    @PUT("admin/store/items/{code}/perks")
    Object vipEkleriAyarla(@Path("code") String code, @Body VipPerksDto body, Continuation<? super CerceveYonetimDto> continuation);

    /**
     * adminDmInceleme and adminDmReview both map to this GET.
     */
    @GET("admin/dm-review/settings")
    Object adminDmInceleme(Continuation<? super AdminDmReviewDto> continuation);

    /**
     * Answers with the saved AdminDmReviewDto.
     */
    @PUT("admin/dm-review/settings")
    Object adminSetDmInceleme(@Body AdminDmReviewBody body, Continuation<? super AdminDmReviewDto> continuation);

    /**
     * The same request as adminDmInceleme.
     */
    @GET("admin/dm-review/settings")
    Object adminDmReview(Continuation<? super AdminDmReviewDto> continuation);

    /**
     * The id is a message id; the context options travel in AdminDmContextBody.
     */
    @POST("admin/dm/messages/{id}/context")
    Object adminDmBaglam(@Path("id") long messageId, @Body AdminDmContextBody body, Continuation<? super AdminDmContextDto> continuation);

    /**
     * GET and PUT on "admin/earning" both answer with EarningSettingsDto.
     */
    @GET("admin/earning")
    Object adminEarning(Continuation<? super EarningSettingsDto> continuation);

    /**
     * Answers with the saved settings.
     */
    @PUT("admin/earning")
    Object adminSetEarning(@Body EarningSettingsBody body, Continuation<? super EarningSettingsDto> continuation);

    /**
     * adminGuestLogin and adminGuestConfig both map to this GET.
     */
    @GET("admin/guest-login")
    Object adminGuestLogin(Continuation<? super GuestLoginSettingsDto> continuation);

    /**
     * Answers with the saved GuestLoginSettingsDto.
     */
    @PUT("admin/guest-login")
    Object adminSetGuestLogin(@Body GuestLoginSettingsBody body, Continuation<? super GuestLoginSettingsDto> continuation);

    /**
     * The same request as adminGuestLogin.
     */
    @GET("admin/guest-login")
    Object adminGuestConfig(Continuation<? super GuestLoginSettingsDto> continuation);

    /**
     * GET and PUT on "admin/idle-seats" both answer with IdleSeatsDto.
     */
    @GET("admin/idle-seats")
    Object adminIdleSeats(Continuation<? super IdleSeatsDto> continuation);

    /**
     * Answers with the saved setting.
     */
    @PUT("admin/idle-seats")
    Object adminSetIdleSeats(@Body IdleSeatsBody body, Continuation<? super IdleSeatsDto> continuation);

    /**
     * RoomPinsBody is both the GET's answer and the PUT's body, so a read can be edited and sent
     * back.
     */
    @GET("admin/room-pins")
    Object adminRoomPins(Continuation<? super RoomPinsBody> continuation);

    /**
     * Answers with the saved pins.
     */
    @PUT("admin/room-pins")
    Object adminSetRoomPins(@Body RoomPinsBody body, Continuation<? super RoomPinsBody> continuation);

    /**
     * The same request as adminRoomPins.
     */
    @GET("admin/room-pins")
    Object getRoomPins(Continuation<? super RoomPinsBody> continuation);

    /**
     * Answers with AdminSocialLinksDto.
     */
    @PUT("admin/social-links")
    Object adminSetSocialLinks(@Body AdminSocialLinksBody body, Continuation<? super AdminSocialLinksDto> continuation);

    /**
     * GET and PUT on "admin/salary-policy" both answer with SalaryPolicyDto.
     */
    @GET("admin/salary-policy")
    Object adminSalaryPolicy(Continuation<? super SalaryPolicyDto> continuation);

    /**
     * Answers with the saved policy.
     */
    @PUT("admin/salary-policy")
    Object adminUpdateSalaryPolicy(@Body SalaryPolicyBody body, Continuation<? super SalaryPolicyDto> continuation);

    /**
     * The curve and reset calls answer with the same AdminLevelsOverviewDto this GET returns.
     */
    @GET("admin/levels/overview")
    Object adminLevelsOverview(Continuation<? super AdminLevelsOverviewDto> continuation);

    /**
     * adminSaveLevels below fills this body with only its first two fields.
     */
    @PUT("admin/levels/curve")
    Object adminUpdateLevelsCurve(@Body LevelsCurveBody body, Continuation<? super AdminLevelsOverviewDto> continuation);

    /**
     * The reset scope travels in LevelsResetBody.
     */
    @POST("admin/levels/reset")
    Object adminResetLevels(@Body LevelsResetBody body, Continuation<? super AdminLevelsOverviewDto> continuation);

    /**
     * Sends minExp as the curve's base and maxLevel as its level count through
     * adminUpdateLevelsCurve; the other curve fields stay unchanged.
     */
    default Object adminSaveLevels(long minExp, int maxLevel, Continuation<? super AdminLevelsOverviewDto> continuation) {
        // The constructor takes minExp first and maxLevel second; the two nulls are the other
        // curve fields.
        return adminUpdateLevelsCurve(new LevelsCurveBody(minExp, maxLevel, null, null), continuation);
    }

    /**
     * status is dropped when null.
     */
    @GET("admin/support-messages")
    Object adminSupportMessages(@Query("status") String status, Continuation<? super SupportMessagesResponse> continuation);

    /**
     * Answers with the replied SupportMessageDto.
     */
    @POST("admin/support-messages/{id}/reply")
    Object adminReplySupportMessage(@Path("id") long id, @Body SupportReplyBody body, Continuation<? super SupportMessageDto> continuation);
}
