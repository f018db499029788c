/*
 * Holds the app's server-facing constants and small helpers: numeric codes for resource kinds,
 * categories, sort orders, detail tabs and download states, plus relative API path templates whose
 * {{name}} placeholders Client fills through UrlFormatter. The static block copies the first entry
 * of HOSTS into the mutable baseUrl. HOSTS comes from the system property prpen.baseUrl, with a
 * built-in default when it is unset. getBaseUrl, getSharedImageUrl and Client read baseUrl at call
 * time. The date helpers share one timestamp pattern, so text written by formatTime can be read
 * back by parseTime.
 */
package cn.com.milalix.prpen.http;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The lint suppression covers the SimpleDateFormat constructions below, which rely on the device
 * default locale rather than an explicit one.
 */
@SuppressLint("SimpleDateFormat")
public class BusinessConstants {
	private static final String HEADER_TOKEN = "token";
	// 写字笔、读绘本
	public static final int RESOURCE_TYPE_READ = 1;
	// 播听放
	public static final int RESOURCE_TYPE_PLAY = 2;
	// 录小记
	public static final int RESOURCE_TYPE_RECORD = 3;

	/**
	 * READ and PLAY match RESOURCE_TYPE_READ and RESOURCE_TYPE_PLAY, but RECORD is 5 rather than
	 * 3, the same value hard-coded in the query of PATH_AUDIO_RECORD_CATEGORY; Client declares the
	 * same three values.
	 */
	public static final int TYPE_CATEGORY_READ = 1;
	public static final int TYPE_CATEGORY_PLAY = 2;
	public static final int TYPE_CATEGORY_RECORD = 5;
	// 文件下载中心
	public static final int TYPE_CATEGORY_FILE = 4;
	// 写字笔阅读 tab页的搜索类型
	public static final int TYPE_CATEGORY_READ_SEARCH = Integer.MAX_VALUE;

	// 图书详情界面的TAB类型
	public static final int TYPE_TAB_DESC = 0x1 << 7;
	/**
	 * Together with TYPE_TAB_DESC on bit 7, these take bits 8 to 12, one bit each, so tab types
	 * can be combined with | and tested with &; e.g. DESC | COMMENT = 128 + 256 = 384.
	 */
	public static final int TYPE_TAB_COMMENT = 0x1 << 8;
	public static final int TYPE_TAB_DOWNLOAD = 0x1 << 9;
	public static final int TYPE_TAB_PLAYLIST = 0x1 << 10;
	public static final int TYPE_TAB_MINE_AUDIO = 0x1 << 11;
	public static final int TYPE_TAB_AUDIO_LIB = 0x1 << 12;

	// 排序类型：由新到旧
	public static final int SORT_TYPE_NEWEST = 1;
	// 排序类型：由热到冷
	public static final int SORT_TYPE_HOTTEST = 2;
	// 排序类型：下载量由高到低
	public static final int SORT_TYPE_MOST_DOWNLOAD = 3;
	// 排序类型：评论由多到少
	public static final int SORT_TYPE_MOST_COMMENTS = 4;
	// 排序类型：由A到Z
	public static final int SORT_TYPE_NAME = 5;

	// 本地资源类型:已下载的
	public static final int TYPE_DOWNLOADED = 1;
	// 待下载
	public static final int TYPE_WAIT_DOWNLOAD = 0;
	// 下载中
	public static final int TYPE_DOWNLOADING = 6;
	/**
	 * getDownloadState has no label for this value, so it maps to an empty string there; codes 2
	 * to 5 between DOWNLOADED and DOWNLOADING exist only as literals in that method.
	 */
	public static final int TYPE_CAN_DOWNLOAD = 7;
	// 读绘本
	public static final int READ_PEN_TYPE = 112;
	// 拍录上传
	public static final int RECORD_PASTE_TYPE = 114;
	// 云阅读
	public static final int CLOUD_READ_TYPE = 115;
	// 其他
	public static final int OTHER_READ_TYPE = 119;

	public static final int PAGE_SIZE = 12;
	/**
	 * Public and not final: the static block assigns it, but any code can reassign it, and every
	 * helper that reads it sees the new value on its next call.
	 */
	public static String baseUrl;
	/* 接口服务器地址 */
	public static final String[] HOSTS = { System.getProperty("prpen.baseUrl", "http://dd.portal.example/") };
	/**
	 * Unlike the other PATH_ constants this one starts with a slash;
	 * Client.buildRefreshLoginRequest joins it to the base URL with mergerUrl, which adds no
	 * separator of its own.
	 */
	public static final String PATH_USERS = "/users";
	/** 登录 */
	public static final String PATH_LOGIN = "api/login/signin/app";
	/** 注册 */
	public static final String PATH_USER_REGISTER = "api/login/register";
	/** 获取验证码 */
	public static final String PATH_FETCH_VERIFY_CODE = "api/login/vericode";
	/** 忘记密码 */
	public static final String PATH_USER_FORGET_PASSWORD = "api/login/password";
	/** 获取用户信息 */
	public static final String PATH_USER_INFO = "api/user/detail";
	/** 重置用户密码 */
	public static final String PATH_USER_RESET_PASSWORD = "api/user/password";
	/** 设置地址 */
	public static final String PATH_USER_SET_ADDRESS = "api/user/address";
	/** 退出登录 */
	public static final String PATH_USER_LOGOUT = "api/login/signout/app";
	/** 上传头像(文件) */
	public static final String PATH_UPLOAD_AVATAR = "api/upload/avatar";
	/** 保存用户头像 */
	public static final String PATH_USER_SET_USER_AVATAR = "api/user/avatar";
	/** 设置用户名称 */
	public static final String PATH_SETTING_USER_NAME = "api/user/name";
	/** 设置用户头像 */
	public static final String PATH_SETTING_USER_AVATAR = "api/user/avatar";

	/** 添加宝宝信息 */
	public static final String PATH_SETTING_BABY_ADD = "api/child";
	/** 删除宝宝信息 */
	public static final String PATH_SETTING_BABY_DELETE = "api/child/{{id}}";
	/** 修改宝宝生日 */
	public static final String PATH_SETTING_BABY_BIRTHDAY = "api/child/{{id}}/birth";
	/** 修改宝宝昵称 */
	public static final String PATH_SETTING_BABY_NICKNAME = "api/child/{{id}}/name";
	/** 修改宝宝性别 */
	public static final String PATH_SETTING_BABY_SEX = "api/child/{{id}}/sex";
	/** 修改宝宝头像（文件） */
	public static final String PATH_SETTING_BABY_AVATAR = "api/child/{{id}}/avatar";

	public static final String PATH_USER_CHILD = "api/user/child";
	public static final String PATH_USER_TERMINALS = "api/user/terminal";
	/**
	 * Values in double braces are placeholders; Client.build passes this template and its params
	 * to UrlFormatter.format, so the caller must supply from, max and type there.
	 */
	public static final String PATH_USER_FAVORITE = "api/user/favorite?from={{from}}&max={{max}}&type={{type}}";
	/**
	 * Same resource as PATH_USER_FAVORITE but without the query template, for requests that carry
	 * no paging or type parameters.
	 */
	public static final String PATH_FAVORITE_CLEAN = "api/user/favorite";
	public static final String PATH_RECORD_MINE = "api/user/record?from={{from}}&max={{max}}";

	/** 推荐 */
	public static final String PATH_BANNER_RECOMMENDS = "api/recommend";
	/** 推荐图书详情 */
	public static final String PATH_RECOMMEND_INFO = "api/recommend/{{id}}";
	/** 软件信息 */
	public static final String PATH_SOFTWARE_COMPARE = "api/software/compare?type={{type}}&nowver={{nowver}}";
	/** 资源列表 */
	public static final String PATH_RESOURCE_LIST = "api/resource?classify={{classify}}&from={{from}}&max={{max}}&sortType={{sortType}}&filter={{filter}}&fromAge={{fromAge}}&toAge={{toAge}}";
	/** 根据分类获取资源列表 */
	public static final String PATH_RESOURCE_LIST_2 = "api/resource/classify?code={{code}}&from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}";
	/** 读绘本资源分类 */
	public static final String PATH_CATEGORY = "api/classify?type={{type}}";
	/** 播听放类型下获取专辑分类 */
	public static final String PATH_PLAY_PODCAST_ALBUM_CATEGORY = "api/album/qry/app?userId={{userId}}&from={{from}}&max={{max}}&filter={{filter}}&sortType={{sortType}}";
	/** 获取童谣播听放的专辑下的子专辑表 */
	public static final String PATH_PLAY_PODCAST_ALBUM_SUB_ALBUM_LIST = "api/album/qry/app/son/{{id}}?from={{from}}&max={{max}}";
	/** 获取播听放的listen数据 */
	public static final String PATH_PLAY_PODCAST = "api/podcast?from={{from}}&max={{max}}&filter={{filter}}";
	/** 获取播听放podcast的资源列表 */
	public static final String PATH_PLAY_PODCAST_RESOURCE_LIST = "api/podcast/{{id}}/resource?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}";
	/** 录小记类型获取分类 */
	public static final String PATH_AUDIO_RECORD_CATEGORY = "api/classify?type=5";
	/** 根据播听放的录绘本的标签获取资源列表 */
	public static final String PATH_RESOURCE_LIST_PODCAST_ALBUM = "api/podcast/{{code}}/resource/album?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}";
	/** 本地资源名称搜索 */
	public static final String PATH_RESOURCE_SEARCH = "api/resource/search?code={{code}}&from={{from}}&max={{max}}&filter={{filter}}";
	/** 资源信息 */
	public static final String PATH_RESOURCE_INFO = "api/resource/{{id}}/{{tid}}";
	/** 资源评论列表 */
	public static final String PATH_RESOURCE_COMMENT_LIST = "api/resource/{{id}}/comment?from={{from}}&max={{max}}";
	/** 评论 */
	public static final String PATH_RESOURCE_COMMENT = "api/resource/{{id}}/comment";
	/** 收藏 */
	public static final String PATH_RESOURCE_FAVORITE = "api/resource/{{id}}/favorite";
	/** 取消收藏 */
	public static final String PATH_RESOURCE_UNFAVORITE = "api/resource/{{id}}/unfavorite";
	/** 点赞 */
	public static final String PATH_RESOURCE_SUPPORT = "api/resource/{{id}}/praise";
	/** 取消点赞 */
	public static final String PATH_RESOURCE_UNSUPPORT = "api/resource/{{id}}/unsupport";
	/** 计数 */
	public static final String PATH_RESOURCE_COUNTER = "api/resource/{{id}}/counter";
	/** 笔已下载的资源列表 */
	public static final String PATH_TERMINAL_RESOURCE_LIST = "api/terminal/{{id}}/resource?type={{type}}&from={{from}}&max={{max}}";
	/** 笔已下载的资源（读绘本）搜索 */
	public static final String PATH_RESOURCE_MINE_SEARCH = "api/terminal/{{id}}/resource?type={{type}}&filter={{filter}}&from={{from}}&max={{max}}";
	/** 云阅读资源详情 */
	public static final String PATH_CLOUD_READ_RESOURCE = "api/terminal/{{id}}/{{resourceId}}/detail";
	/** 推荐榜 */
	public static final String PATH_READ_SHOP = "api/resource/read/shop?from={{from}}&max={{max}}";
	/** 点读榜 */
	public static final String PATH_READ_RANKING = "api/resource/read/ranking?from={{from}}&max={{max}}&sortType={{sortType}}";
	/** 录播榜 */
	public static final String PATH_RECORD_RANKING = "api/resource/record/ranking";
	/** 录播榜更多榜 */
	public static final String PATH_RECORD_RANKING_MORE = "api/resource/record/classify?code={{code}}&from={{from}}&max={{max}}&sortType={{sortType}}";
	/** 录小记搜索 */
	public static final String PATH_RECORD_SEARCH = "api/resource/record/search?filter={{filter}}&from={{from}}&max={{max}}";
	/** 下载列表 */
	public static final String PATH_RESOURCE_DOWNLOAD_LIST = "api/terminal/{{id}}/resource/download?filter={{filter}}&from={{from}}&max={{max}}";
	/** 下载命令 */
	public static final String PATH_RESOURCE_DOWNLOAD = "api/terminal/control/download";
	/** 删除 */
	public static final String PATH_RESOURCE_DELETE = "api/terminal/control/delete";
	/** 终端状态检测 */
	public static final String PATH_TERMINAL_CHECK = "api/terminal/check?offset={{timestamp}}";
	/** 终端信息 */
	public static final String PATH_TERMINAL_INFO = "api/terminal/{{id}}";
	/** 固件信息 */
	public static final String PATH_TERMINAL_FIRM = "api/terminal/{{id}}/firm?sn={{sn}}";
	/** 升级 */
	public static final String PATH_TERMINAL_UPGRADE = "api/terminal/control/upgrade";
	/** 绑定笔 */
	public static final String PATH_TERMINAL_BIND = "api/terminal/{{id}}/bind";
	/** 解除笔绑定 */
	public static final String PATH_TERMINAL_UNBIND = "api/terminal/{{id}}/unbind";
	/** 点读笔免流量 开启 */
	public static final String PATH_TERMINAL_LONG_CONNECTION_ON = "api/terminal/{{id}}/link/on";
	/** 点读笔免流量 关闭 */
	public static final String PATH_TERMINAL_LONG_CONNECTION_OFF = "api/terminal/{{id}}/link/off";
	/** 点读笔别名 */
	public static final String PATH_TERMINAL_ALIAS = "api/terminal/{{id}}/alias";
	/** 开机推荐视频 */
	public static final String PATH_TERMINAL_DEFAULT_VIDEO = "api/terminal/control/delete/boot/{{id}}";
	/** 写字笔wifi状态 */
	public static final String PATH_TERMINAL_WIFI_STATUS = "api/terminal/{{id}}/wifi";
	/** 专辑播放 */
	public static final String PATH_TERMINAL_CONTROL_PLAY = "api/terminal/control/play";
	/** 下载进度 */
	public static final String PATH_RESOURCE_DOWNLOAD_PROGRESS = "api/terminal/{{id}}/progress/download?resourceId={{rid}}&type={{type}}&oid={{oid}}";
	/** 取消下载 */
	public static final String PATH_RESOURCE_CANCEL_DOWNLOAD = "api/terminal/cancel/download";
	/** 下载回调 */
	public static final String PATH_RESOURCE_FIRST_DOWNLOAD = "api/terminal/first/download";
	/** 读笔排序列表 */
	public static final String PATH_TERMINAL_PLAY_LIST = "api/terminal/{{id}}/playlist/query";
	/** 添加到播放列表 */
	public static final String PATH_TERMINAL_ADD_TO_PLAY_LIST = "api/terminal/playlist/add";
	/** 删除某个资源 */
	public static final String PATH_TERMINAL_DELETE_PLAYLIST = "api/terminal/control/player/delete";
	/** 添加记录 */
	public static final String PATH_RECORD_ADD = "api/record";
	/** 记录详情 */
	public static final String PATH_RECORD_INFO = "api/record/{{id}}";
	/** 上传录音文件 */
	public static final String PATH_RECORD_UPLOAD = "api/upload/record";
	/** 更新记录 */
	public static final String PATH_RECORD_MODIFY = "api/record/{{id}}/info";
	/** 删除记录 */
	public static final String PATH_RECORD_DELETE = "api/record/{{id}}";
	/** 记录笔列表 */
	public static final String PATH_RECORD_NOTE_LIST = "api/record/recordnote/{{uId}}/?from={{from}}&max={{max}}";

	/** 记录笔详情 */
	public static final String PATH_RECORD_NOTE_DETAIL = "api/record/recordnote/{{uId}}/{{id}}/";
	/** 绑定- 搜索印记笔 */
	public static final String PATH_SEARCH_BIND_RECORD_NOTE = "api/record/recordnoteuser/search?filter={{you}}&from={{from}}&max={{max}}";

	/** 个人已订阅记录笔列表列表 */
	public static final String PATH_RECORD_NOTE_DISTRIBUTED_LIST = "api/record/recordnote/used/{{uId}}/?from={{from}}&max={{max}}";
	/** 个人解绑 */
	public static final String PATH_UNBIND_RECORD_NOTE = "api/record/recordnote/delete?id={{id}}";

	/** 班级记录笔列表 */
	public static final String PATH_CLASS_RECORD_NOTE_LIST = "api/record/recordnote/classes/{{cid}}/?from={{from}}&max={{max}}";
	/** 班级已订阅记录笔列表 */
	public static final String PATH_CLASS_RECORD_NOTE_DISTRIBUTED_LIST = "api/record/recordnote/used/classes/{{cid}}/?from={{from}}&max={{max}}";
	/** 班级解绑 */
	public static final String PATH_UNBIND_CLASS_RECORD_NOTE = "api/record/recordnote/delete?id={{id}}&classId={{classId}}";
	/** 班级记录笔详情 */
	public static final String PATH_CLASS_RECORD_NOTE_DETAIL = "api/record/classrecordnote/{{cId}}/{{id}}";
	/** 批量绑定笔记资源 */
	public static final String PATH_ADD_NOTE_RESOURCE_BATCH_BIND = "api/record/recordnote/resource/bind/batch";
	/** 查询资源库资源列表 */
	public static final String PATH_NOTE_RESOURCE_LIB_LIST = "api/record/recordnote/resource?from={{from}}&max={{max}}";
	/** 搜索资源库 */
	public static final String PATH_NOTE_RESOURCE_LIB_SEARCH = "api/record/recordnote/resource/search?filter={{key}}&from={{from}}&max={{max}}";
	/** 我的资源列表 */
	public static final String PATH_NOTE_RESOURCE_MINE_LIST = "api/record/recordnote/resource/my?from={{from}}&max={{max}}";
	/** 我的资源搜索 */
	public static final String PATH_NOTE_RESOURCE_MINE_SEARCH = "api/record/recordnote/resource/my/search?filter={{key}}&from={{from}}&max={{max}}";
	/** 按照资源库里的分类查询 */
	public static final String PATH_NOTE_RESOURCE_LIB_CLASSIFY_SEARCH = "api/record/recordnote/resource/searchbylabel?code={{code}}&filter={{key}}&from={{from}}&max={{max}}";
	/** 点读笔模式变更 */
	public static final String PATH_TERMINAL_PALYER_PATTERN = "api/terminal/control/player/model";
	/** 点读笔播放状态 */
	public static final String PATH_TERMINAL_PLAYER_STATUS = "api/terminal/{{id}}/player/playing";
	/** 笔首次播放 */
	public static final String PATH_TERMINAL_FIRST_PLAY = "api/terminal/control/player/first";
	/** 点读笔使用率 */
	public static final String PATH_TERMINAL_USAGE = "api/terminal/{{id}}/usage?type={{type}}&timestamp={{timestamp}}&more={{more}}";
	/** 播放控制 */
	public static final String PATH_TERMINAL_CONTROL_PLAYER = "api/terminal/control/player";
	/** 播放列表播放 */
	public static final String PATH_TERMINAL_PLAYLIST_PLAY = "api/terminal/playlist/play";
	/** 获取推送的消息 */
	public static final String PATH_MESSAGE_NOTICE = "api/useRecord/{{userId}}";

	public static final String PATH_FEEDBACK = "api/feedback";

	/** 新建页面 自动注册 */
	public static final String DISCUZ_REGIST_URL = "https://login.portal.example/m/reg?callback=bbs.portal.example";

	/** 新建页面 手动注册 */
	public static final String BBS_REGIST_URL = "https://login.portal.example/m/reg?callback=portalbbs";
	/** 社区注册 */
	public static final String BBS_REGIST_URL_2 = "http://www.portal.example/webViewRgistAction_webviewRgist.action";
	/** 发现登陆 */
	public static final String DISCUZ_LOGIN_URL = "http://bbs.portal.example/member.php?mod=logging&action=login&mobile=2";
	/** 社区地址 */
	public static final String DISCUZ_BASE_URL = "http://bbs.portal.example";
	/** 匹配社区地址的url */
	public static final Pattern DISCUZ_URL_PATTERN = Pattern.compile("(http|https)(://bbs.portal.example)((/)[^\\s]*)?");

	/**
	 * Shared by parseTime and both formatTime overloads: date, a literal T, time with
	 * milliseconds, then a numeric zone offset such as +0800 from the Z letter.
	 */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	/**
	 * A new formatter per call is needed because SimpleDateFormat keeps mutable state and is not
	 * thread-safe, so a shared instance could corrupt concurrent parses. Parsing starts at the
	 * beginning of str and throws ParseException if no timestamp matching the pattern is found
	 * there; the offset in the text fixes the instant.
	 */
	public static Date parseTime(String str) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
		return sdf.parse(str);
	}

	/**
	 * Writes the instant in the device's default time zone, so the offset reflects the local zone,
	 * and the result can be fed back to parseTime.
	 */
	public static String formatTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
		return sdf.format(date);
	}

	/**
	 * DateFormat.format(Object) accepts a Number as epoch milliseconds, so the autoboxed long is
	 * formatted the same way as the Date overload.
	 */
	public static String formatTime(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
		return sdf.format(timestamp);
	}

	/**
	 * Returns whatever baseUrl holds at call time, with no copy or validation.
	 */
	public static String getBaseUrl() {
		return baseUrl;
	}

	public static final int RES_CODE_OK = 0;
	public static final int RES_CODE_TOKEN_INVALID = 2001;

	/**
	 * Maps a download state code to its display label. Codes 0, 1 and 6 use the named constants; 2
	 * to 5 (pending delete, deleted, pending restore, pending overwrite) appear only as literals
	 * here. Any other value, including TYPE_CAN_DOWNLOAD (7) or a negative number, falls to
	 * default and returns the empty string, so callers never get null. For example, 6 yields the
	 * downloading label.
	 */
	public static String getDownloadState(int state) {
		String whole = "";
		switch (state) {
		case TYPE_WAIT_DOWNLOAD:
			whole = "待下载";
			break;
		case TYPE_DOWNLOADED:
			whole = "已下载";
			break;
		case 2:
			whole = "待删除";
			break;
		case 3:
			whole = "已删除";
			break;
		case 4:
			whole = "待复原";
			break;
		case 5:
			whole = "待覆盖";
			break;
		case TYPE_DOWNLOADING:
			whole = "下载中";
			break;
		default:
			break;
		}
		return whole;
	}

	/**
	 * Returns a fixed address that does not follow baseUrl or the prpen.baseUrl property.
	 */
	public static String getAppDownloadUrl() {
		String url = "http://ddb.portal.example/";
		return url;
	}

	/**
	 * Builds a new map on each call, so a caller may add headers to it without affecting other
	 * requests; only the JSON content type is set here.
	 */
	public static Map<String, String> getBusinessHeaders() {
		final Map<String, String> map = new HashMap<String, String>();
		map.put("Content-Type", "application/json");
		return map;
	}

	/**
	 * Joins the pieces in order with no separator, trimming or slash handling, so callers must
	 * supply slashes themselves. No arguments yields an empty string, and a null piece is appended
	 * as the text null. E.g. mergerUrl("a/", "b", "") gives "a/b".
	 */
	public static String mergerUrl(String... args) {
		StringBuilder sb = new StringBuilder();
		for (String arg : args) {
			sb.append(arg);
		}
		return sb.toString();
	}

	/**
	 * Builds the path string only; nothing here creates the directory or checks that external
	 * storage is mounted. The trailing slash lets callers append a file name directly.
	 */
	public static String getCachePath() {
		String cachePath = Environment.getExternalStorageDirectory() + "/prpen/cache/";
		return cachePath;
	}

	/**
	 * Reads baseUrl at call time, so the result follows any reassignment of that field.
	 */
	public static String getSharedImageUrl() {
		String url = baseUrl + "/images/icon_square.png";
		return url;
	}

	static {
		// HOSTS is already set here because static initializers run in textual order; the empty
		// second argument makes this a plain copy of the first host into baseUrl.
		baseUrl = mergerUrl(HOSTS[0], "");
	}

}
