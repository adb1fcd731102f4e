/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Every method
 * returns an RxJava 1 Observable of the shared HttpModel envelope, so callers branch on its code
 * and parse its data afterwards. A request goes out when its Observable is subscribed, which needs
 * a Retrofit instance built with an RxJava call adapter and a converter that yields HttpModel.
 * Parameters travel in one of two ways: @QueryMap puts map entries into the URL query even on
 * POST, while @Body hands the whole map to the converter as the request body.
 */
package com.rallerel.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface Api {

    /**
     * 获取banner
     *
     * @return Observable<HttpModel>
     */
    @POST("api/base/banner")
    Observable<HttpModel> getbanner();
    /**
     * 初始化app常量
     *
     * @return Observable<HttpModel>
     */
    @POST("api/base/init")
    Observable<HttpModel> init(@QueryMap Map<String, Object> params);
    /**
     * 手机号是否可用
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/verCode")
    Observable<HttpModel> verCode(@Body Map<String, Object> params);

    /**
     * Sends its values as URL query entries on a POST with an empty body. Retrofit throws
     * IllegalArgumentException for a null map, key or value before any request is made.
     */
    @POST("api/base/smsSend")
    Observable<HttpModel> smsSend(@QueryMap Map<String, Object> params);

    /**
     * 登录
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/loginByMobile")
    Observable<HttpModel> login(@Body Map<String, Object> params);
    /**
     * Unlike login, which posts to api/user/loginByMobile, this call uses the zyapi/user/api
     * prefix and sends the map through the converter as the body, so a null map throws instead of
     * sending.
     */
    @POST("zyapi/user/api/user/loginByName")
    Observable<HttpModel> loginByName(@Body Map<String, Object> params);
    /**
     * 第三方登录
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/thridLogin")
    Observable<HttpModel> thridLogin(@QueryMap Map<String, Object> params);

    /**
     * 获取他人个人信息
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/getUserInfoById")
    Observable<HttpModel> getOtherInfo(@QueryMap Map<String, Object> params);

    /**
     * 首页（圈子）
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/findFollowPage")
    Observable<HttpModel> findFollowPage(@QueryMap Map<String, Object> params);

    // 推荐
    @POST("api/news/findRecommendPage")
    Observable<HttpModel> getHostList(@QueryMap Map<String, Object> params);

    /**
     * Query-encoded like the api/news list calls above it. Values are written with toString, so an
     * Integer 1 and a String "1" produce the same URL.
     */
    @POST("api/news/findFieldPage")
    Observable<HttpModel> findFieldPage(@QueryMap Map<String, Object> params);

    /**
     * Every entry must be non-null, so optional values should be left out of the map rather than
     * put in as null.
     */
    @POST("api/news/listDiscoverFliedNews")
    Observable<HttpModel> listDiscoverFliedNews(@QueryMap Map<String, Object> params);

    /**
     * An empty map produces a URL with no query string, so the server then receives no parameters
     * at all.
     */
    @POST("api/news/listDiscoverHotNews")
    Observable<HttpModel> listDiscoverHotNews(@QueryMap Map<String, Object> params);

    /**
     * Only the annotation's path reaches the server: this method posts to api/news/readFieldView
     * whatever the Java name. Renaming the method is harmless; editing the string is not.
     */
    @POST("api/news/readFieldView")
    Observable<HttpModel> fieldDetail(@QueryMap Map<String, Object> params);

    /**
     * 话题
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/findTopicPage")
    Observable<HttpModel> findTopicPage(@QueryMap Map<String, Object> params);

    /**
     * The extra path segment still resolves under the base URL, giving base +
     * "api/news/topic/getOtherList".
     */
    @POST("api/news/topic/getOtherList")
    Observable<HttpModel> getOtherList(@QueryMap Map<String, Object> params);

    /**
     * Same query-map form as getOtherList; the two differ only in path.
     */
    @POST("api/news/topic/getMyList")
    Observable<HttpModel> getMyList(@QueryMap Map<String, Object> params);

    /**
     * Query-encoded, whereas topicAttention further down posts a body under the same
     * api/news/topic prefix. A map built for one does not reach the server the same way through
     * the other.
     */
    @POST("api/news/topic/attentionList")
    Observable<HttpModel> attentionList(@QueryMap Map<String, Object> params);
    /**
     * 云群组
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/group/findGroupListPage")
    Observable<HttpModel> findGroupListPage(@QueryMap Map<String, Object> params);
    /**
     * Same query-map form as findGroupListPage above, but under the api/news family rather than
     * api/user/group.
     */
    @POST("api/news/findFieldGroupPage")
    Observable<HttpModel> findFieldGroupPage(@QueryMap Map<String, Object> params);
    /**
     * 获取自己个人信息
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/getUserInfo")
    Observable<HttpModel> getOwnInfo(@QueryMap Map<String, Object> params);

    /**
     * 消息推送标记为已读
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/push/read")
    Observable<HttpModel> pushRead(@QueryMap Map<String, Object> params);

    /**
     * 消息推送列表
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/push/pushList")
    Observable<HttpModel> getPushList(@QueryMap Map<String, Object> params);

    /**
     * 消息推送删除
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/push/delete")
    Observable<HttpModel> pushDelete(@QueryMap Map<String, Object> params);
    /**
     * 消息推送列表
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/push/listPushByType")
    Observable<HttpModel> listPushByType(@QueryMap Map<String, Object> params);
    /**
     * 获取关注列表
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/friend/followUserListPage")
    Observable<HttpModel> followUserListPage(@QueryMap Map<String, Object> params);

    /**
     * 获取粉丝列表
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/friend/fansUserListPage")
    Observable<HttpModel> fanList(@QueryMap Map<String, Object> params);

    /**
     * Query-encoded POST under api/user/friend, like followUserListPage and fanList.
     */
    @POST("api/user/friend/friendListPage")
    Observable<HttpModel> friendListPage(@QueryMap Map<String, Object> params);
    /**
     * Map keys and values are percent-encoded by Retrofit, so text with spaces or non-ASCII
     * characters can go in as is.
     */
    @POST("api/user/friend/listOtherFans")
    Observable<HttpModel> listOtherFans(@QueryMap Map<String, Object> params);
    /**
     * A separate endpoint from followUserListPage despite the similar wording: this path is
     * api/user/friend/listFollowUser.
     */
    @POST("api/user/friend/listFollowUser")
    Observable<HttpModel> listFollowUser(@QueryMap Map<String, Object> params);


    /**
     * 关注
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/friend/followUser")
    Observable<HttpModel> followUser(@QueryMap Map<String, Object> params);

    /**
     * 发布新闻动态
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/publishNews")
    Observable<HttpModel> publishNews(@Body Map<String, Object> params);

    /**
     * 收藏或者取消
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/collect/do")
    Observable<HttpModel> collection(@Body Map<String, Object> params);

    /**
     * 评论或者取消
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/comment/do")
    Observable<HttpModel> comment(@Body Map<String, Object> params);

    /**
     * 删除评论
     *
     * @param params
     * @return
     */
    @POST("api/news/comment/deleteComment")
    Observable<HttpModel> deleteComment(@QueryMap Map<String, Object> params);

    /**
     * 点赞或者取消
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/like/do")
    Observable<HttpModel> zan(@Body Map<String, Object> params);

    /**
     * 置顶文章
     * @param params
     * @return
     */
    @POST("api/news/newsTop")
    Observable<HttpModel> newsTop(@QueryMap Map<String, Object> params);
    /**
     * 删除文章
     * @param params
     * @return
     */
    @POST("api/news/deleteNewById")
    Observable<HttpModel> deleteNewById(@QueryMap Map<String, Object> params);

    /**
     * 我的创作
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/findMyCreationPage")
    Observable<HttpModel> findMyCreationPage(@QueryMap Map<String, Object> params);
    /**
     * Shares the query-map form of findMyCreationPage but has its own path.
     */
    @POST("api/news/findOtherCreationPage")
    Observable<HttpModel> findOtherCreationPage(@QueryMap Map<String, Object> params);
    /**
     * 我的收藏
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/collect/myCollect")
    Observable<HttpModel> myCollectList(@QueryMap Map<String, Object> params);

    /**
     * 我的赞
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/like/findMyLikePage")
    Observable<HttpModel> findMyLikePage(@QueryMap Map<String, Object> params);

    /**
     * 赞列表
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/like/getLike")
    Observable<HttpModel> zanList(@QueryMap Map<String, Object> params);

    /**
     * 我的评论
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/comment/myComment")
    Observable<HttpModel> getMyCommentList(@QueryMap Map<String, Object> params);

    /**
     * 评论列表
     *
     * @return Observable<HttpModel>
     */
    @POST("api/news/comment/getList")
    Observable<HttpModel> commentList(@QueryMap Map<String, Object> params);

    /**
     * 验证手机号
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/checkOldMobile")
    Observable<HttpModel> checkOldMobile(@Body Map<String, Object> params);

    /**
     * 更新手机号
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/updateMobile")
    Observable<HttpModel> updateMobile(@Body Map<String, Object> params);

    /**
     * 绑定手机号
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/bindThridUser")
    Observable<HttpModel> bindThridUser(@Body Map<String, Object> params);

    /**
     * 修改个人信息
     *
     * @return Observable<HttpModel>
     */
    @POST("api/user/updateUserInfo")
    Observable<HttpModel> updateUserInfo(@Body Map<String, Object> params);

    /**
     * Query-encoded call under api/base, the same family as init and smsSend.
     */
    @POST("api/base/startUp")
    Observable<HttpModel> startUp(@QueryMap Map<String, Object> params);

    /**
     * Unlike most api/news calls here, the map is serialized by the converter as the body instead
     * of being turned into query strings.
     */
    @POST("api/news/feedBack")
    Observable<HttpModel> feedBack(@Body Map<String, Object> params);

    /**
     * 上传文件
     *
     * @param filepart MultipartBody.Part
     * @return Observable<HttpModel>
     */
    @Multipart
    @POST("zuul/api/base/upload")
    Observable<HttpModel> upload(@Part MultipartBody.Part filepart);
    /**
     * Body-encoded like feedBack; a null map makes Retrofit throw before anything is sent.
     */
    @POST("api/news/complaint")
    Observable<HttpModel> complaint(@Body Map<String, Object> params);
    /**
     * 搜索
     *
     * @return
     */
    @POST("api/news/homeSearch")
    Observable<HttpModel> searchAll(@QueryMap Map<String, Object> params);
    /**
     * The search names do not mirror the paths: this one posts to api/news/videoList.
     */
    @POST("api/news/videoList")
    Observable<HttpModel> searchZhengying(@QueryMap Map<String, Object> params);
    /**
     * Posts to api/news/articleList with its values in the query string, the same shape as
     * searchAll.
     */
    @POST("api/news/articleList")
    Observable<HttpModel> searchArticle(@QueryMap Map<String, Object> params);
    /**
     * Returns the raw envelope like the other search calls, leaving parsing to HttpModel's
     * dataToObject or dataToList.
     */
    @POST("api/news/homeGroupPage")
    Observable<HttpModel> searchGroup(@QueryMap Map<String, Object> params);
    /**
     * Query-encoded POST to api/news/homeUser.
     */
    @POST("api/news/homeUser")
    Observable<HttpModel> searchUser(@QueryMap Map<String, Object> params);
    /**
     * Query-encoded POST to api/news/homeField.
     */
    @POST("api/news/homeField")
    Observable<HttpModel> searchField(@QueryMap Map<String, Object> params);
    /**
     * Query-encoded POST to api/news/homeTopicPage.
     */
    @POST("api/news/homeTopicPage")
    Observable<HttpModel> searchTopic(@QueryMap Map<String, Object> params);
    /**
     * Sits under api/user rather than api/news, yet still sends its values as query entries on a
     * POST.
     */
    @POST("api/user/updateUnFollowMsg")
    Observable<HttpModel> updateUnFollowMsg(@QueryMap Map<String, Object> params);
    /**
     * 获取分享内容和没有关注的帖子
     *
     */
    @POST("api/base/getShareInfo")
    Observable<HttpModel> getShareInfo(@QueryMap Map<String, Object> params);
    /**
     * Body-encoded, while attentionList above is query-encoded, though both sit under
     * api/news/topic.
     */
    @POST("api/news/topic/attention")
    Observable<HttpModel> topicAttention(@Body Map<String, Object> params);
    /**
     * 邀请回答话题
     *
     */
    @POST("api/news/topic/invite")
    Observable<HttpModel> topicInvite(@Body Map<String, Object> params);
    /**
     * 回答话题
     *
     */
    @POST("api/news/topic/answer")
    Observable<HttpModel> topicAnswer(@Body Map<String, Object> params);
    /**
     * 转发话题
     *
     */
    @POST("api/news/forwardNews")
    Observable<HttpModel> forwardNews(@Body Map<String, Object> params);
    /**
     * 获取更多转发内容
     *
     */
    @POST("api/news/getForwardNewsList")
    Observable<HttpModel> getForwardNewsList(@QueryMap Map<String, Object> params);
    /**
     * 认证
     *
     */
    @POST("api/user/saveOrgAuth")
    Observable<HttpModel> saveOrgAuth(@Body Map<String, Object> params);
    @GET("api/user/getOrgAuth")
    Observable<HttpModel> getOrgAuth(@QueryMap Map<String, Object> params);
    /**
     * 批量删除评论
     *
     */
    @POST("api/news/comment/bathDelComment")
    Observable<HttpModel> bathDelComment(@QueryMap Map<String, Object> params);
    /**
     * 获取隐私设置
     *
     */
    @GET("api/user/privacy/getPrivacyInfo")
    Observable<HttpModel> getPrivacyInfo(@QueryMap Map<String, Object> params);
    /**
     * Query-encoded POST next to getPrivacyInfo, which uses GET on the same api/user/privacy
     * prefix.
     */
    @POST("api/user/privacy/updatePrivacyInfo")
    Observable<HttpModel> updatePrivacyInfo(@QueryMap Map<String, Object> params);

    /**
     * One of three query-encoded calls under api/user/privacy whose paths name a shield user list:
     * list, delete and save.
     */
    @POST("api/user/privacy/listShieldUser")
    Observable<HttpModel> listShieldUser(@QueryMap Map<String, Object> params);

    /**
     * Query-map POST to api/user/privacy/deleteShieldUser.
     */
    @POST("api/user/privacy/deleteShieldUser")
    Observable<HttpModel> deleteShieldUser(@QueryMap Map<String, Object> params);

    /**
     * Query-map POST to api/user/privacy/saveShieldUser.
     */
    @POST("api/user/privacy/saveShieldUser")
    Observable<HttpModel> saveShieldUser(@QueryMap Map<String, Object> params);
    /**
     * 第三方绑定列表
     *
     */
    @GET("api/user/getThirdBindInfo")
    Observable<HttpModel> getThirdBindInfo(@QueryMap Map<String, Object> params);
    /**
     * A POST, while getThirdBindInfo is a GET; both put their values in the query.
     */
    @POST("api/user/unbindThridUser")
    Observable<HttpModel> unbindThridUser(@QueryMap Map<String, Object> params);
    /**
     * 我的关注列表
     *
     */
    @POST("api/news/attentionField")
    Observable<HttpModel> attentionField(@Body Map<String, Object> params);
    /**
     * Query-encoded, while attentionField just above sends a body.
     */
    @POST("api/news/attentionFieldList")
    Observable<HttpModel> attentionFieldList(@QueryMap Map<String, Object> params);
    /**
     * The method name and path differ: the request goes to api/user/userCancellation.
     */
    @POST("api/user/userCancellation")
    Observable<HttpModel> logoutAccout(@QueryMap Map<String, Object> params);
    /**
     * A GET with a query map; an empty map requests the bare path.
     */
    @GET("api/user/listUserEffectTask")
    Observable<HttpModel> listUserEffectTask(@QueryMap Map<String, Object> params);
    /**
     * Same GET-with-query form as listUserEffectTask.
     */
    @GET("api/user/listSevenEffectData")
    Observable<HttpModel> listSevenEffectData(@QueryMap Map<String, Object> params);
    /**
     * Differs from listSevenEffectData only in its path.
     */
    @GET("api/user/listSevenEffectDetail")
    Observable<HttpModel> listSevenEffectDetail(@QueryMap Map<String, Object> params);
    /**
     * 获取榜单
     *
     */
    @GET("api/news/listHotKey")
    Observable<HttpModel> listHotKey(@QueryMap Map<String, Object> params);
    /**
     * A GET under api/user, with values only in the URL.
     */
    @GET("api/user/countTodayVisitor")
    Observable<HttpModel> countTodayVisitor(@QueryMap Map<String, Object> params);
    /**
     * 获取版本更新相关信息
     *
     */
    @GET("api/base/appVersion")
    Observable<HttpModel> appVersion(@QueryMap Map<String, Object> params);
    /**
     * 积分排名相关
     *
     */
    @GET("api/user/listUserBadge")
    Observable<HttpModel> listUserBadge(@QueryMap Map<String, Object> params);
    /**
     * Declared as a GET like its neighbours, despite the update name, so its values travel only in
     * the URL.
     */
    @GET("api/user/updateUserBadge")
    Observable<HttpModel> updateUserBadge(@QueryMap Map<String, Object> params);
    /**
     * A GET like listUserBadge, on its own path.
     */
    @GET("api/user/listUserBadgeById")
    Observable<HttpModel> listUserBadgeById(@QueryMap Map<String, Object> params);
    /**
     * 城市相关
     *
     */
    @POST("api/base/getAllCity")
    Observable<HttpModel> getAllCity(@QueryMap Map<String, Object> params);
    /**
     * Query-encoded POST under api/news.
     */
    @POST("api/news/listThirdNews")
    Observable<HttpModel> listThirdNews(@QueryMap Map<String, Object> params);
    /**
     * 专题课程
     *
     */
    @POST("api/news/column/home")
    Observable<HttpModel> getHomeCourse(@QueryMap Map<String, Object> params);
    /**
     * The name and path differ: this posts to api/news/column/info.
     */
    @POST("api/news/column/info")
    Observable<HttpModel> courseDetail(@QueryMap Map<String, Object> params);
    /**
     * Posts to api/news/column/chapterList, not to an "info" path as the name might suggest.
     */
    @POST("api/news/column/chapterList")
    Observable<HttpModel> courseInfo(@QueryMap Map<String, Object> params);
    /**
     * Query-encoded POST to api/news/column/chapterInfo.
     */
    @POST("api/news/column/chapterInfo")
    Observable<HttpModel> chapterInfo(@QueryMap Map<String, Object> params);
    /**
     * Posts to api/news/column/play; the values go in the query.
     */
    @POST("api/news/column/play")
    Observable<HttpModel> addPlayTime(@QueryMap Map<String, Object> params);
    /**
     * The only column call here that sends a body, so its map goes through the converter rather
     * than the URL.
     */
    @POST("api/news/column/recordBrowsInfo")
    Observable<HttpModel> recordBrowsInfo(@Body Map<String, Object> params);
    /**
     * 访客
     *
     */
    @POST("api/news/visitor/findPage")
    Observable<HttpModel> findPage(@QueryMap Map<String, Object> params);

    /**
     * The path segment is spelled "vistor" and must stay exactly as the server expects.
     */
    @POST("api/news/visitor/vistor")
    Observable<HttpModel> vistor(@QueryMap Map<String, Object> params);

    /**
     * Body-encoded under api/user, unlike complaint, which posts under api/news.
     */
    @POST("api/user/userComplaint")
    Observable<HttpModel> userComplaint(@Body Map<String, Object> params);
    /**
     * Sends the map as a converted body under api/user.
     */
    @POST("api/user/userList")
    Observable<HttpModel> userList(@Body Map<String, Object> params);

    /**
     * 推送群聊
     *
     */
    @POST("api/user/group/createGroup")
    Observable<HttpModel> createGroup(@Body Map<String, Object> params);
    /**
     * Group management calls from here to getUserGroupListPage send query entries on POST, except
     * applyJoinGroup, which sends a body.
     */
    @POST("api/user/group/addGroupAdmin")
    Observable<HttpModel> addGroupAdmin(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/joinGroupMember.
     */
    @POST("api/user/group/joinGroupMember")
    Observable<HttpModel> joinGroupMember(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/addGroupMember.
     */
    @POST("api/user/group/addGroupMember")
    Observable<HttpModel> addGroupMember(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/deleteGroupAdmin.
     */
    @POST("api/user/group/deleteGroupAdmin")
    Observable<HttpModel> deleteGroupAdmin(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/deleteGroupMember.
     */
    @POST("api/user/group/deleteGroupMember")
    Observable<HttpModel> deleteGroupMember(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/inviteFriendInGroup.
     */
    @POST("api/user/group/inviteFriendInGroup")
    Observable<HttpModel> inviteFriendInGroup(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/dissolutionGroup.
     */
    @POST("api/user/group/dissolutionGroup")
    Observable<HttpModel> dissolutionGroup(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/quitGroup.
     */
    @POST("api/user/group/quitGroup")
    Observable<HttpModel> quitGroup(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/transferGroupOwner.
     */
    @POST("api/user/group/transferGroupOwner")
    Observable<HttpModel> transferGroupOwner(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/updateGroupByMyNickName.
     */
    @POST("api/user/group/updateGroupByMyNickName")
    Observable<HttpModel> updateGroupByMyNickName(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/updateGroupDes.
     */
    @POST("api/user/group/updateGroupDes")
    Observable<HttpModel> updateGroupDes(@QueryMap Map<String, Object> params);
    /**
     * The path keeps the spelling "updateGroupFiled", which must match the server.
     */
    @POST("api/user/group/updateGroupFiled")
    Observable<HttpModel> updateGroupFiled(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/updateGroupName.
     */
    @POST("api/user/group/updateGroupName")
    Observable<HttpModel> updateGroupName(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/updateGroupNotice.
     */
    @POST("api/user/group/updateGroupNotice")
    Observable<HttpModel> updateGroupNotice(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/openInGroupVerify.
     */
    @POST("api/user/group/openInGroupVerify")
    Observable<HttpModel> openInGroupVerify(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/findGroupDetail.
     */
    @POST("api/user/group/findGroupDetail")
    Observable<HttpModel> findGroupDetail(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST to api/user/group/getGroupByGroupCode.
     */
    @POST("api/user/group/getGroupByGroupCode")
    Observable<HttpModel> getGroupByGroupCode(@QueryMap Map<String, Object> params);
    /**
     * Moves to the api/user/groupnotice prefix and is the one call in this group that posts a
     * body.
     */
    @POST("api/user/groupnotice/applyJoinGroup")
    Observable<HttpModel> applyJoinGroup(@Body Map<String, Object> params);
    /**
     * Query-map POST under api/user/groupnotice.
     */
    @POST("api/user/groupnotice/agreeJoinGroup")
    Observable<HttpModel> agreeJoinGroup(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST under api/user/groupnotice.
     */
    @POST("api/user/groupnotice/getGroupNoticeNotRead")
    Observable<HttpModel> getGroupNoticeNotRead(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST under api/user/groupnotice.
     */
    @POST("api/user/groupnotice/getGroupNoticeListPage")
    Observable<HttpModel> getGroupNoticeListPage(@QueryMap Map<String, Object> params);
    /**
     * Query-map POST under api/user/groupnotice.
     */
    @POST("api/user/groupnotice/deleteGroupNotice")
    Observable<HttpModel> deleteGroupNotice(@QueryMap Map<String, Object> params);
    /**
     * Back under api/user/group; query-encoded.
     */
    @POST("api/user/group/getUserGroupListPage")
    Observable<HttpModel> getUserGroupListPage(@QueryMap Map<String, Object> params);
    /**
     * Body-encoded, like the other complaint calls.
     */
    @POST("api/user/group/complaint")
    Observable<HttpModel> groupComplaint(@Body Map<String, Object> params);
    /**
     * 对接新接口
     *
     */
    @POST("zyapi/user/api/group/addUserGroup")
    Observable<HttpModel> addUserGroup(@Body Map<String, Object> params);
    /**
     * Sends a body under zyapi/user/api/group, paired with addUserGroup just above. All the zyapi
     * calls that follow post bodies too.
     */
    @POST("zyapi/user/api/group/updateUserGroup")
    Observable<HttpModel> updateUserGroup(@Body Map<String, Object> params);
    //我的关注
    @POST("zyapi/user/api/own/getOwnNote")
    Observable<HttpModel> getOwnNote(@Body Map<String, Object> params);

    //我的直播间
    @POST("zyapi/live/broadcast/api/live/getLiveAll")
    Observable<HttpModel> getLiveAll(@Body Map<String, Object> params);
    //在线课程
    @POST("zyapi/news/api/course/getCourseAll")
    Observable<HttpModel> getCourseAll(@Body Map<String, Object> params);
    //行业学院
    @POST("zyapi/news/api/college/getCollegeAll")
    Observable<HttpModel> getCollegeAll(@Body Map<String, Object> params);
    //关注推荐
    @POST("zyapi/news/api/focus/getFocusUser")
    Observable<HttpModel> getFocusUser(@Body Map<String, Object> params);
    //我的社群
    @POST("zyapi/user/api/community/getCommunity")
    Observable<HttpModel> getCommunity(@Body Map<String, Object> params);
    //发现Tab
    @POST("zyapi/news/api/find/getFindTabUp")
    Observable<HttpModel> getFindTabUp(@Body Map<String, Object> params);
    //获取分类列表
    @POST("zyapi/public/api/field/getFieldList")
    Observable<HttpModel> getFieldList(@Body Map<String, Object> params);
}
