/*
 * Holds the numeric command codes that select a service request, grouped by hundreds according to
 * their Javadoc: 101–123 are account, login, password, profile and tag lookups; 201–226 are
 * content, comments, replies, likes and bubble messages; 301–349 are friends, rooms, film lists,
 * screen settings and blacklist entries. Each code is a bare int with no behaviour attached, so
 * callers read the field directly wherever a command number is needed.
 */
package torvoza.mi.tplayer.data;

/**
 * The fields are static but not final, so any code can reassign one at runtime and every later
 * reader sees the new number. No two fields share a value. The numbering skips values (for example
 * 119, 121, 218, 305 and 323 to 326), so a neighbouring command can never be found by adding one
 * to a code.
 */
public class ServiceCMD {
    /**
     * 注册：获取验证码
     */
    public static int USER_REG_SEND_CODE_CMD = 101;
    /**
     * 注册：手机注册
     */
    public static int USER_REG_CMD = 102;
    /**
     * 注册：微信注册
     */
    public static int USER_REG_WX_CMD = 103;
    /**
     * 登录：手机登录
     */
    public static int USER_PHONE_LOGIN_CMD = 104;
    /**
     * 登录：微信登录
     */
    public static int USER_WX_LOGIN_CMD = 105;
    /**
     * 根据登录用户的TOKEN获取登录用户信息
     */
    public static int GET_USER_CMD = 106;
    /**
     * 编辑用户
     */
    public static int EDIT_USER_CMD = 107;
    /**
     * 修改密码：忘记密码
     */
    public static int USER_RETRIEVE_PASSWORD_CMD = 108;
    /**
     * 修改密码：通过旧密码
     */
    public static int USER_EDIT_PASSWORD_CMD = 109;
    /**
     * 获取用户关注列表
     */
    public static int USER_ATTENTION_LIST_CMD = 110;
    /**
     * 获取用户FAN列表
     */
    public static int USER_FAN_LIST_CMD = 111;
    /**
     * 绑定手机号
     */
    public static int BINDING_PHONE_CMD = 112;
    /**
     * 获取用户赞过列表
     */
    public static int USER_LIKE_LIST_CMD = 113;
    /**
     * 获取用户发表内容列表
     */
    public static int USER_CONTENT_LIST_CMD = 114;
    /**
     * 根据用户id获取用户数据
     */
    public static int USER_INFO_CMD = 115;
    /**
     * 查找用户
     */
    public static int USER_SEARCH_CMD = 116;
    /**
     * 获取猎奇标签
     */
    public static int USER_TASTE_TAGS = 117;
    /**
     * 获取本土标签
     */
    public static int USER_NATURE_TAGS = 118;
    /**
     * VERSION
     */
    public static int VERSION_CMD = 120;
    /**
     * EditState
     */
    public static int EDIT_STATE_CMD = 122;
    /**
     * 编辑版本
     */
    public static int EDIT_VERSION_CMD = 123;
    /**
     * 获取内容列表
     */
    public static int GET_CONTENT_LIST_CMD = 201;
    /**
     * 发表内容
     */
    public static int PUBLISH_CONTENT_CMD = 202;
    /**
     * 关注
     */
    public static int ATTENTION_CMD = 203;
    /**
     * 收藏
     */
    public static int COLLECTION_CMD = 204;
    /**
     * 讨厌
     */
    public static int LIKE_CMD = 205;
    /**
     * 发表评论
     */
    public static int CONTENT_COMMENT_CMD = 206;
    /**
     * 删除评论
     */
    public static int DEL_CONTENT_COMMENT_CMD = 207;
    /**
     * 给内容打分
     */
    public static int CONTENT_SCORE_CMD = 208;
    /**
     * 获取内容评论列表
     */
    public static int GET_CONTENT_COMMENT_LIST_CMD = 209;
    /**
     * 获取内容讨厌列表
     */
    public static int GET_LIKE_LIST_CMD = 210;
    /**
     * 删除内容
     */
    public static int DEL_CONTENT_CMD = 211;
    /**
     * 存储最后的点播
     */
    public static int SAVE_FILM_CMD = 212;
    /**
     * 获取最后的点播
     */
    public static int LAST_FILM_CMD = 213;
    /**
     * 获取内容关注列表
     */
    public static int GET_CONTENT_ATTENTION_LIST_CMD = 214;
    /**
     * 搜索内容
     */
    public static int SEARCH_CONTENT_CMD = 215;
    /**
     * 评论回复
     */
    public static int REPLY_CMD = 216;
    /**
     * 删除回复
     */
    public static int DEL_REPLY_CMD = 217;
    /**
     * 获取回复列表
     */
    public static int GET_REPLY_LIST_CMD = 219;
    /**
     * 冒泡消息删除
     */
    public static int MES_REM_CMD = 220;
    /**
     * 冒泡消息清空
     */
    public static int MES_CLEAR_CMD = 221;
    /**
     * 评论点赞
     */
    public static int COMMENT_LIKE_CMD = 222;

    /**
    *回复点赞
     */
    public static int REPLY_LIKE_CMD = 223;

    /**
     * 全网回复点赞列表
     */
    public static int GET_ALL_LIKE_LIST_CMD = 224;

    /**
     * 全网回复列表
     */
    public static int GET_ALL_REPLY_LIST_CMD = 225;

    /**
     * 子userId获取分类id
     */
    public static int GET_CONTENT_CID_CMD = 226;



    /**
     * 添加好友
     */
    public static int ADD_FRIEND_CMD = 301;
    /**
     * 获取好友列表
     */
    public static int FRIEND_LIST_CMD = 302;
    /**
     * 删除好友
     */
    public static int DEL_FRIEND_CMD = 303;
    /**
     * 检查好友关系
     */
    public static int CHECK_FRIEND_CMD = 304;
    /**
     * 创建房间
     */
    public static int CREATE_ROOM_CMD = 306;
    /**
     * 加入房间
     */
    public static int JOIN_ROOM_CMD = 307;
    /**
     * 获取房间
     */
    public static int GET_ROOM_CMD = 308;
    /**
     * 退出房间
     */
    public static int EXIT_ROOM_CMD = 309;
    /**
     * 获取视讯
     */
    public static int GET_FILM_LIST_CMD = 310;
    /**
     * 获取视讯明细
     */
    public static int GET_FILM_DET_CMD = 311;
    /**
     * 微信SDK
     */
    public static int GET_WX_CONF_CMD = 312;
    /**
     * 广告列表
     */
    public static int GET_AD_CONF_CMD = 313;
    /**
     * 音乐
     */
    public static int GET_MV_CONF_CMD = 314;
    /**
     * 瞬间房间用户
     */
    public static int GET_ROOM_USER_LIST_CMD = 315;
    /**
     * 标签瞬间房间列表
     */
    public static int GET_ROOM_LIST_CMD = 316;
    /**
     * 向播放列表添加视讯
     */
    public static int ADD_FILM_CMD = 317;
    /**
     * 批量获取视频屏幕ID
     */
    public static int GET_MULTIPLE_ROOM_LIST_CMD = 318;
    /**
     * 字段屏幕添加视讯
     */
    public static int ADD_ROOM_FILM_CMD = 319;
    /**
     * 删除屏幕视讯
     */
    public static int DEL_ROOM_FILM_CMD = 320;
    /**
     * 获取屏幕信息
     */
    public static int GET_ROOM_FILM_WEB_LIST_CMD = 321;
    /**
     * 修改视频屏幕
     */
    public static int UPDATE_ROOM_CMD = 322;
    /**
     * 添加播放视讯到网页表
     */
    public static int ADD_ROOM_FILM_WEB_LIST_CMD = 327;
    /**
     * 删除播放视讯
     */
    public static int DEL_ROOM_FILM_WEB_LIST_CMD = 328;
    /**
     * 获取屏幕配置
     */
    public static int GET_ROOM_SETTING_CMD = 330;
    /**
     * 修改屏幕配置
     */
    public static int UPD_ROOM_SETTING_CMD = 331;

    /**
     * 兔播:获取视讯黑名单
     */
    public static int GET_BAN_FILM_WEB_LIST_CMD = 341;
    /**
     * 兔播:添加黑名单
     */
    public static int ADD_BAN_FILM_WEB_LIST_CMD = 342;
    /**
     * 兔播:删除黑名单
     */
    public static int DEL_BAN_FILM_WEB_LIST_CMD = 343;

    /**
     * 兔播:关闭房间
     */
    public static int CLOSE_ROOM_CMD = 349;




}
