/*
 * Holds the analytics event ids the app reports, one public static String per tracked tap or
 * action, plus a single event() helper that forwards an id to Umeng's MobclickAgent with the
 * application context. Callers pass one of these fields to UMEvent.event(...), and nothing else in
 * the class keeps state or checks the id. The fields are grouped by screen under the Javadoc
 * headers. Most values follow a group_tab_action shape, such as "login_startup_login" for the
 * login button on the startup screen.
 */
package com.rallerel.constants;

import com.rallerel.app.MyApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * The E_ numbers run in screen order from 001 to 206 and carry no meaning of their own. What
 * reaches the analytics backend is the string value, not the field name, so only the values tell
 * events apart in the recorded data.
 */
public class UMEvent {
	/**
	 * 登录界面
	 * */
	public static String E_001="login_startup_login";//登录
	/**
	 * All six login-screen ids share the login_startup_ prefix, and only the last segment tells
	 * the actions apart.
	 */
	public static String E_002="login_startup_sendCode";//发送验证码
	public static String E_003="login_startup_wechat";//微信登录
	public static String E_004="login_startup_qq";//QQ登录
	public static String E_005="login_startup_weibo";//微博登录
	public static String E_006="login_startup_bindPhone";//绑定手机号
	
	/**
	 * 首页
	 * */
	public static String E_007="search_home_search";//首页search点击按钮
	/**
	 * Each of the five home-tab ids repeats the tab name as both first and last segment, as in
	 * search_home_search and hot_home_hot. The later hot_home_ and focus_home_ ids reuse the same
	 * first segment for actions inside those tabs.
	 */
	public static String E_008="focus_home_focus";//首页focus点击按钮
	public static String E_009="hot_home_hot";//首页热门点击按钮
	public static String E_010="topic_home_topic";//首页topic话题点击按钮
	public static String E_011="community_home_community";//首页社群点击按钮
	
	/**
	 * 搜索页面
	 * */
	public static String E_012="search_search_all";//搜索页面搜索全部点击按钮
	/**
	 * Here the middle segment is the search page rather than a bottom tab, and the last segment
	 * names which result list was tapped. E_012 is the button that shows all results.
	 */
	public static String E_013="search_search_user";//搜索页面搜索用户列表条目
	public static String E_014="search_search_community";//搜索页面搜索社群列表条目
	public static String E_015="search_search_field";//搜索页面搜索领域列表条目
	public static String E_016="search_search_topic";//搜索页面搜索话题列表条目
	public static String E_017="search_search_article";//搜索页面搜索文章列表条目
	public static String E_018="search_search_keyin";//搜索页面搜索keyin列表条目
	
	/**
	 * 热门页面
	 * */
	public static String E_019="hot_home_recommend";//热门【推荐】点击按钮
	public static String E_020="hot_home_field";//热门【领域】点击按钮
	public static String E_021="hot_home_customField";//热门【自定义】点击按钮
	
	/**
	 * 弹出框
	 * */
	public static String E_022="writekeyin_home_writeKeyin";//弹出框写keyin按钮
	/**
	 * The pop-up and publish ids put a lowercase copy of the action as the first segment and its
	 * camelCase form as the last, e.g. writearticle_home_writeArticle and
	 * keyinsend_home_keyinSend.
	 */
	public static String E_023="writearticle_home_writeArticle";//弹出框写文章按钮
	public static String E_024="writetopic_home_writeTopic";//弹出框写话题按钮
	public static String E_025="buildcommunity_home_buildCommunity";//弹出框我要建社群按钮
	//写keyin页面
	public static String E_026="keyinsend_home_keyinSend";//写keyin页面发表按钮
	//写文章页面
	public static String E_027="articlesend_home_articleSend";//写文章页面发表按钮
	//写话题页面
	public static String E_028="topicsend_home_topicSend";//写话题页面发表按钮
	
	/**
	 * Focus页面
	 * */
	public static String E_029="focus_home_comment";//Focus页面评论列表条目
	public static String E_030="focus_home_forward";//Focus页面转发列表条目
	public static String E_031="focus_home_like";//Focus页面点赞列表条目
	public static String E_032="focus_home_collect";//Focus页面收藏列表条目
	public static String E_033="focus_home_cancelCollect";//Focus页面取消收藏列表条目
	public static String E_034="focus_home_focusBut";//Focus页面关注按钮列表条目
	public static String E_035="focus_home_cancelFocus";//Focus页面取消关注列表条目
	public static String E_036="focus_home_complain";//Focus页面举报列表条目
	public static String E_037="focus_home_header";//Focus页面头像列表条目
	
	/**
	 * Focus用户
	 * */
	public static String E_038="focususer_home_focusUser";//Focus【用户】关注按钮
	public static String E_039="focususer_home_cancelFocus";//Focus【用户】取消关注按钮
	
	/**
	 * 用户信息页面(状态)
	 * */
	public static String E_040="user_home_message";//私信按钮
	
	/**
	 * Focus话题
	 * */
	public static String E_041="focustopic_home_focus";//关注
	/**
	 * The Focus page splits ids by content type: focus_home_ for list items, focususer_ for user
	 * cards, focustopic_ for topics and focusvideo_ for videos. The first segment therefore
	 * already tells which kind of card an action came from.
	 */
	public static String E_042="focustopic_home_cancelFocus";//取消关注
	//讨论
	public static String E_043="focustopic_home_discuss";//话题讨论入口
	public static String E_044="focustopic_home_discussPublish";//讨论发布
	//快速转
	public static String E_045="focustopic_home_quickForward";//快速转发
	//转发
	public static String E_046="focustopic_home_forward";//转
	public static String E_047="focustopic_home_share";//分享
	public static String E_048="focustopic_home_shareWechat";//微信
	public static String E_049="focustopic_home_shareFriends";//朋友圈
	public static String E_050="focustopic_home_shareQQ";//QQ
	public static String E_051="focustopic_home_shareZone";//QQ空间
	public static String E_052="focustopic_home_shareWeibo";//微博
	public static String E_053="focustopic_home_shareCopylink";//复制链接
	public static String E_054="focustopic_home_shareMessage";//私信
	public static String E_055="focustopic_home_shareComplain";//举报
	public static String E_056="focustopic_home_shareCollect";//收藏
	//评论
	public static String E_057="focustopic_home_comment";//评
	public static String E_058="focustopic_home_commentPublish";//发布
	public static String E_059="focustopic_home_like";//赞
	
	/***
	 * FocusVideo
	 * */
	public static String E_060="focusvideo_home_collect";//收藏
	public static String E_061="focusvideo_home_cancelCollect";//取消收藏
	public static String E_062="focusvideo_home_shareWechat";//微信
	public static String E_063="focusvideo_home_shareFriends";//朋友圈
	public static String E_064="focusvideo_home_shareWeibo";//微博
	public static String E_065="focusvideo_home_shareQQ";//QQ
	public static String E_066="focusvideo_home_shareZone";//QQ空间
	public static String E_067="focusvideo_home_forward";//转
	public static String E_068="focusvideo_home_forwardPublish";//发布
	public static String E_069="focusvideo_home_comment";//评
	public static String E_070="focusvideo_home_commentPublish";//发布
	public static String E_071="focusvideo_home_like";//赞
	
	/**
	 * 状态删除
	 * */
	public static String E_072="focustopic_home_delete";//删除
	/**
	 * The delete ids sit under their own header but reuse the focustopic_home_ prefix. In the
	 * recorded data they therefore fall alongside the Focus-topic ids E_041 to E_059.
	 */
	public static String E_073="focustopic_home_cancelDelete";//取消删除
	
	/**
	 * 返回首页
	 * */
	public static String E_074="hot_home_allplay";//全部播放按钮
	public static String E_075="hot_home_pause";//按钮【暂停】
	public static String E_076="hot_home_continue";//按钮【连播】
	
	/**
	 * 跳话题播放页
	 * */
	public static String E_077="hot_home_playdetail";
	/**
	 * E_077 and E_078 have three segments. E_079 through E_105 add a fourth segment after
	 * playdetail, and the script and chapterAudio actions are folded into that last camelCase
	 * segment, e.g. hot_home_playdetail_scriptShareQQ.
	 */
	public static String E_078="hot_home_playdetailPause";
	//分享弹出
	public static String E_079="hot_home_playdetail_shareWechat";//微信
	public static String E_080="hot_home_playdetail_shareFriends";//朋友圈
	public static String E_081="hot_home_playdetail_shareQQ";//QQ
	public static String E_082="hot_home_playdetail_shareZone";//QQ空间
	public static String E_083="hot_home_playdetail_shareWeibo";//微博
	//评论
	public static String E_084="hot_home_playdetail_comment";//评
	public static String E_085="hot_home_playdetail_commentPublish";//发布
	public static String E_086="hot_home_playdetail_like";//赞
	//scriptSelect【key-in】
	public static String E_087="hot_home_playdetail_script";//脚本按钮
	public static String E_088="hot_home_playdetail_scriptShareWechat";//微信
	public static String E_089="hot_home_playdetail_scriptShareFriends";//朋友圈
	public static String E_090="hot_home_playdetail_scriptShareWeibo";//微博
	public static String E_091="hot_home_playdetail_scriptShareQQ";//QQ
	public static String E_092="hot_home_playdetail_scriptShareZone";//QQ空间
	public static String E_093="hot_home_playdetail_scriptComment";//评
	public static String E_094="hot_home_playdetail_scriptCommentPublish";//发布
	public static String E_095="hot_home_playdetail_scriptLike";//赞
	//ObjectPagerAdapter【key-in】
	public static String E_096="hot_home_playdetail_chapterVideo";//点击视频
	public static String E_097="hot_home_playdetail_chapterAudio";//点击音频
	public static String E_098="hot_home_playdetail_chapterAudioShareWechat";//微信
	public static String E_099="hot_home_playdetail_chapterAudioShareFriends";//朋友圈
	public static String E_100="hot_home_playdetail_chapterAudioShareQQ";//QQ
	public static String E_101="hot_home_playdetail_chapterAudioShareZone";//QQ空间
	public static String E_102="hot_home_playdetail_chapterAudioShareweibo";//微博
	public static String E_103="hot_home_playdetail_chapterAudioComment";//评
	public static String E_104="hot_home_playdetail_chapterAudioCommentPublish";//发布
	public static String E_105="hot_home_playdetail_chapterAudioLike";//赞
	//弹出框
	public static String E_106="hot_home_collectTopic";//弹框, 收藏话题
	public static String E_107="hot_home_cancelCollectTopic";//弹框,取消收藏话题
	public static String E_108="hot_home_focusUser";//弹框,关注用户
	public static String E_109="hot_home_cancelFocus";//弹框,取消关注
	public static String E_110="hot_home_complain";//弹框,举报
	
	//举报弹框
	public static String E_111="hot_home_complainSubmit";//举报提交
	/**
	 * E_111 is the submit tap, and E_112 and E_113 record which answer was picked in the yes/no
	 * confirmation after it.
	 */
	public static String E_112="hot_home_complainSubmitYes";//是
	public static String E_113="hot_home_complainSubmitNo";//否
	
	//转
	public static String E_114="hot_home_quickForward";//快速转发
	public static String E_115="hot_home_forward";//转
	public static String E_116="hot_home_forwardPublish";//发布
	
	//分享
	public static String E_117="hot_home_share";//分享
	public static String E_118="hot_home_shareWechat";//微信
	public static String E_119="hot_home_shareFriends";//朋友圈
	public static String E_120="hot_home_shareQQ";//QQ
	public static String E_121="hot_home_shareZone";//QQ空间
	public static String E_122="hot_home_shareWeibo";//微博
	public static String E_123="hot_home_shareCopylink";//复制链接
	public static String E_124="hot_home_shareMessage";//私信
	public static String E_125="hot_home_shareComplain";//举报
	public static String E_126="hot_home_shareCollect";//收藏
	
	//评论
	public static String E_127="hot_home_comment";//评论
	public static String E_128="hot_home_commentPublish";//发布
	public static String E_129="hot_home_like";//赞
	
	/**
	 * 话题诠释页
	 * */
	public static String E_130="topicdetail_homeTopicDetail";//全部按钮
	/**
	 * E_130 to E_132 join home and the action with no underscore, which gives two segments instead
	 * of three. From E_133 on, the topicdetail_home_ form with three segments returns.
	 */
	public static String E_131="topicdetail_homeFocusTopic";//关注
	public static String E_132="topicdetail_homeCancelFocus";//取消关注
	
	//讨论
	public static String E_133="topicdetail_home_discuss";//话题讨论入口
	public static String E_134="topicdetail_home_discussPublish";//发布
	public static String E_135="topicdetail_home_focusUser";//关注
	public static String E_136="topicdetail_home_cancelFocusUser";//取消关注
	
	//转发
	public static String E_137="topicdetail_home_forward";//转
	public static String E_138="topicdetail_home_forwardPublish";//发布
	
	//评论
	public static String E_139="topicdetail_home_comment";//评
	public static String E_140="topicdetail_home_commentSend";//发布
	public static String E_141="topicdetail_home_like";//赞
	
	public static String E_142="topicdetail_home_user";//话题头像

	/**
	 * 社群页面
	 * */
	public static String E_143="community_home_incommunity";//加入社群
	public static String E_144="community_home_chat";//聊天
	
	/***
	 * 社群详细页面
	 * */
	public static String E_145="community_home_communityDetail";//社群详细
	public static String E_146="community_home_communityDetailChat";//聊天
	
	public static String E_147="community_home_communityDetailIncommunity";//加入社群
	public static String E_148="community_home_communityDetailUser";//用户详细
	
	public static String E_149="community_home_incommunityCheckSend";//确认加入社群
	
	/**
	 * 消息
	 * */
	public static String E_150="newsset_news_unfocusOn";//禁止通知打开
	/**
	 * Each switch position gets its own id, so E_150 and E_151 record which way the notification
	 * toggle was flipped rather than just that it was tapped. E_189 and E_190 follow the same rule
	 * for do-not-disturb.
	 */
	public static String E_151="newsset_news_unfocusOff";//禁止通知关闭
	public static String E_152="newsset_news_clearMessage";//清空通知
	public static String E_153="newsset_news_clearGroupMessage";//清除群消息
	public static String E_154="newsset_news_clearAll";//确认
	
	/**
	 * 通知
	 * */
	public static String E_155="community_news_community";//社群
	public static String E_156="community_news_communityAddMark";//添加备注
	public static String E_157="community_news_communityAddMarkYes";//确认
	public static String E_158="community_news_addMember";//邀请成员
	public static String E_159="community_news_addMemberYes";//邀请此人加入社群确认
	public static String E_160="community_news_submit";//确认加入社群
	
	/**
	 * 聊天
	 * */
	public static String E_161="chat_news_chat";//聊天
	public static String E_162="chat_news_choiceContract";//选择邀请联系人
	
	/**
	 * 新朋友
	 * */
	public static String E_163="new_news_new";//新朋友
	public static String E_164="new_news_newDetail";//新朋友详情

	/**
	 * 发现用户
	 * */
	public static String E_165="discoveryUser_news_discoveryUser";//发现用户
	public static String E_166="discoveryUser_news_choiceAddress";//选择地区
	public static String E_167="discoveryUser_news_relocation";//重新定位
	public static String E_168="discoveryUser_news_choiceField";//选择领域
	public static String E_169="discoveryUser_news_choiceFieldYes";//确认
	public static String E_170="discoveryUser_news_choiceJobtitle";//选择职称
	public static String E_171="discoveryUser_news_choicejobtitleYes";//确认
	public static String E_172="discoveryUser_news_userDetail";//查看用户详情
	public static String E_173="discoveryUser_news_focusUser";//关注
	public static String E_174="discoveryUser_news_cancelFocusUser";//取消关注
	
	/**
	 * 我的
	 * */
	public static String E_175="userDetail_mine_userDetail";//用户详情
	/**
	 * In the mine section the first segment names the entry opened, such as influence, badge,
	 * invite or set, and the middle segment is always mine. The invite share targets keep the
	 * invite_ prefix.
	 */
	public static String E_176="influence_mine_influence";//影响力
	public static String E_177="badge_mine_badge";//徽章
	public static String E_178="like_mine_like";//点赞
	public static String E_179="create_mine_create";//创作
	public static String E_180="allLike_mine_allLike";//被赞
	public static String E_181="invite_mine_invite";//邀请好友
	public static String E_182="invite_mine_sendWeibo";//微博
	public static String E_183="invite_mine_wechat";//微信
	public static String E_184="invite_mine_sendFriends";//朋友圈
	public static String E_185="invite_mine_QQ";//QQ
	public static String E_186="invite_mine_zone";//QQ空间
	
	public static String E_187="set_mine_set";//设置
	public static String E_188="set_mine_pushSet";//推送设置
	public static String E_189="set_mine_noDisturbOn";//消息免打扰打开
	public static String E_190="set_mine_noDisturbOff";//消息免打扰关闭
	public static String E_191="set_mine_aboutKeyin";//关于KEY-in
	public static String E_192="set_mine_feedback";//意见反馈
	public static String E_193="set_mine_feedbackSubmit";//发布意见反馈
	public static String E_194="set_mine_clearCache";//清除缓存
	public static String E_195="set_mine_logOut";//退出登录
	public static String E_196="set_mine_accountSafe";//帐号安全
	public static String E_197="set_mine_accountSafeSetPhoneNum";//帐号安全设置手机号
	
	public static String E_198="userDetail_mine_editUser";//点击编辑
	public static String E_199="userDetail_mine_editUserChickNameUpdate";//修改昵称
	public static String E_200="userDetail_mine_editUserSignUpdate";//签名
	/**
	 * The field is named E_201_ with a trailing underscore, so references must use that exact
	 * spelling; no field E_201 is declared.
	 */
	public static String E_201_="userDetail_mine_editUserWorkAreaUpdate";//所在地区修改确认
	public static String E_202="userDetail_mine_editUserAddressUpdate";//地址修改确认
	public static String E_203="userDetail_mine_editUserFieldUpdate";//领域修改
	public static String E_204="userDetail_mine_editUserJobtitleUpdate";//职称修改
	public static String E_205="userDetail_mine_editUserHeaderUpdate";//上传头像
	public static String E_206="userDetail_mine_editUserSubmit";//提交修改
	
	/**
	 * Uses the application context, so any class can call this without holding an Activity. The id
	 * is passed through unchanged, which means changing a constant's value records later taps
	 * under a different id than earlier ones.
	 */
	public static void event(String event_id){
		MobclickAgent.onEvent(MyApplication.getContext(), event_id);
	}
}
