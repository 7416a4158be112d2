package com.netease.yunxin.kit.corekit.im2.utils

/**
 * Every value here is a const val, so Kotlin inlines it into each caller at compile time. An
 * edited string or number only reaches modules rebuilt against it. Sender and receiver match on
 * the string, not the name: renaming a constant keeps routes and extras working, while editing its
 * value changes what both sides must agree on.
 */
object RouterConstant {

  /** bind robot. intent required: sdk app key, sdk account, sdk token */
  const val PATH_MY_ROBOT_BIND_PAGE = "imkit://contact/robotBind.page"
  /**
   * Most routes come in pairs, the second with ".fun" before the ".page" or ".action" suffix. The
   * two are distinct strings and neither resolves to the other, so a new page with both styles
   * needs both constants.
   */
  const val PATH_FUN_MY_ROBOT_BIND_PAGE = "imkit://contact/robotBind.fun.page"

  /** add friend. intent optional: accid (type:String), reason (type:String) */
  const val PATH_ADD_FRIEND_PAGE = "imkit://contact/addFriend.page"
  const val PATH_FUN_ADD_FRIEND_PAGE = "imkit://contact/addFriend.fun.page"

  /**
   * bind search and create robot. intent optional: sdk app key (type:String), sdk account
   * (type:String), sdk token (type:String)
   */
  const val PATH_MY_ROBOT_CREATE_PAGE = "imkit://contact/robotCreate.page"
  const val PATH_FUN_MY_ROBOT_CREATE_PAGE = "imkit://contact/robotCreate.fun.page"

  /** bind search robot info. intent optional: accid(type:String) */
  const val PATH_MY_ROBOT_INFO_PAGE = "imkit://contact/robotInfo.page"
  const val PATH_FUN_MY_ROBOT_INFO_PAGE = "imkit://contact/robotInfo.fun.page"

  /** bind search robot. intent optional: sdk account(type:String) */
  const val PATH_MY_ROBOT_PAGE = "imkit://contact/robotList.page"
  const val PATH_FUN_MY_ROBOT_PAGE = "imkit://contact/robotList.fun.page"

  /** my team. */
  const val PATH_MY_TEAM_PAGE = "imkit://contact/teamList.page"
  const val PATH_FUN_MY_TEAM_PAGE = "imkit://contact/teamList.fun.page"

  /** my black. intent optional: accid(type:String) */
  const val PATH_MY_BLACK_PAGE = "imkit://contact/blackList.page"
  const val PATH_FUN_MY_BLACK_PAGE = "imkit://contact/blackList.fun.page"

  /** my ai users */
  const val PATH_MY_AI_USER_PAGE = "imkit://contact/aiUserList.page"
  const val PATH_FUN_MY_AI_USER_PAGE = "imkit://contact/aiUserList.fun.page"

  /**
   * my ai users selector Intent optional: REQUEST_CONTACT_SELECTOR_KEY, checkedAccounts: ArrayList
   * <String>
   */
  const val PATH_CONTACT_AI_SELECTOR_PAGE = "imkit://contact/ai/selector.page"
  const val PATH_FUN_CONTACT_AI_SELECTOR_PAGE = "imkit://contact/ai/selector.fun.page"

  /**
   * my notification. intent optional: from(type:Int), extra(type:Bundle)
   * - from: 1(notification list) 2(typing notification list) 3(user notification list)
   */
  const val PATH_MY_NOTIFICATION_PAGE = "imkit://contact/verifyList.page"
  const val PATH_FUN_MY_NOTIFICATION_PAGE = "imkit://contact/verifyList.fun.page"
  const val PATH_FRIEND_NOTIFICATION_PAGE = "imkit://contact/friendVerifyList.page"
  const val PATH_FUN_FRIEND_NOTIFICATION_PAGE = "imkit://contact/friendVerifyList.fun.page"

  /** user information. intent optional: accid(type:String) */
  const val PATH_USER_INFO_PAGE = "imkit://contact/userInfo.page"
  const val PATH_FUN_USER_INFO_PAGE = "imkit://contact/userInfo.fun.page"

  /** team information. intent optional: teamId(type:String) */
  const val PATH_TEAM_PROFILE_PAGE = "imkit://contact/teamProfile.page"
  const val PATH_FUN_TEAM_PROFILE_PAGE = "imkit://contact/teamProfile.fun.page"

  /** search team page. intent optional: teamId(type:String) */
  const val PATH_SEARCH_TEAM_PAGE = "imkit://contact/searchTeam.page"
  const val PATH_FUN_SEARCH_TEAM_PAGE = "imkit://contact/searchTeam.fun.page"

  /** contact list page */
  const val PATH_CONTACT_PAGE = "imkit://contact/contactList.page"
  const val PATH_FUN_CONTACT_PAGE = "imkit://contact/contactList.fun.page"

  /**
   * contact list selector Intent optional: REQUEST_CONTACT_SELECTOR_KEY - indicate use new flow
   * SELECTOR_CONTACT_FILTER_KEY - custom filter contact list. KEY_REQUEST_SELECTOR_NAME - custom
   * title name. KEY_REQUEST_SELECTOR_NAME_ENABLE KEY_CONTACT_SELECTOR_MAX_COUNT
   * KEY_CONTACT_SELECTOR_CHECK_NETWORK_ENABLE KEY_CONTACT_SELECTOR_FINAL_CHECK_COUNT_ENABLE
   */
  const val PATH_CONTACT_SELECTOR_PAGE = "imkit://contact/selector.page"
  const val PATH_FUN_CONTACT_SELECTOR_PAGE = "imkit://contact/selector.fun.page"
  /**
   * Extras sent together in one intent need distinct strings. Most keys carry a module prefix
   * (contact_, team_, chat_, call_, conversation_) that keeps them apart, and a new key should do
   * the same. A few, such as the one below, have no prefix and rely only on being unique.
   */
  const val SELECTOR_CONTACT_FILTER_KEY = "selector_filter"
  const val REQUEST_CONTACT_SELECTOR_KEY = "selected_friends"
  const val KEY_ACCOUNT_ID_KEY = "contact_accountId"
  const val KEY_REQUEST_SELECTOR_NAME = "contact_select_friends_name"
  const val KEY_REQUEST_SELECTOR_NAME_ENABLE = "contact_select_friends_name_enable"
  /**
   * This key is also listed among the extras of the create-advanced-team action and its
   * select-and-create page. One value is read by more than one route, so changing it affects all
   * of them.
   */
  const val KEY_CONTACT_SELECTOR_MAX_COUNT = "contact_maxCount"
  const val KEY_CONTACT_SELECTOR_CHECK_NETWORK_ENABLE = "contact_selector_check_network_enable"
  const val KEY_CONTACT_SELECTOR_FINAL_CHECK_COUNT_ENABLE =
      "contact_select_final_check_count_enable"

  /**
   * forward selector page, only for forwarding to conversations. intent optional:
   * KEY_FORWARD_SELECTOR_MODE, KEY_FORWARD_SELECTED_CONVERSATIONS
   */
  const val PATH_FORWARD_SELECTOR_PAGE = "imkit://contact/tab/selector.page"
  const val PATH_FUN_FORWARD_SELECTOR_PAGE = "imkit://contact/tab/selector.fun.page"
  /**
   * Extras of the forward selector route above: the selector mode and the conversations already
   * selected.
   */
  const val KEY_FORWARD_SELECTOR_MODE = "selectorMode"
  const val KEY_FORWARD_SELECTED_CONVERSATIONS = "selected_conversations"

  /**
   * p2p chat page. intent required: target account id (type:String), session type(always
   * SessionTypeEnum.P2P) intent optional(for search message): KEY_MESSAGE_TIME(type:long)
   */
  const val PATH_CHAT_P2P_PAGE = "imkit://chat/p2pChat.page"
  const val PATH_FUN_CHAT_P2P_PAGE = "imkit://chat/p2pChat.fun.page"

  /**
   * team chat page. intent required: target account id (type:String), session type(always
   * SessionTypeEnum.Team) intent optional: KEY_MESSAGE_TIME(type:long)
   */
  const val PATH_CHAT_TEAM_PAGE = "imkit://chat/teamChat.page"
  const val PATH_FUN_CHAT_TEAM_PAGE = "imkit://chat/teamChat.fun.page"

  /** ai p2p chat */
  const val PATH_CHAT_AI_P2P_PAGE = "imkit://chat/aiP2pChat.page"
  const val PATH_FUN_CHAT_AI_PAGE = "imkit://chat/aiChat.fun.page"

  /** team setting page intent required: teamId (type:String) */
  const val PATH_TEAM_SETTING_PAGE = "imkit://team/teamSetting.page"
  const val PATH_FUN_TEAM_SETTING_PAGE = "imkit://team/teamSetting.fun.page"

  /** team member list page intent required: teamId (type:String) */
  const val PATH_TEAM_MEMBER_LIST_PAGE = "imkit://team/memberList.page"
  const val PATH_FUN_TEAM_MEMBER_LIST_PAGE = "imkit://team/memberList.fun.page"

  /**
   * create advanced team. intent required: selected account id list: ArrayList<String>
   * KEY_CREATE_TEAM_MEMBER_LIMIT : Int KEY_REQUEST_SELECTOR_NAME KEY_REQUEST_SELECTOR_NAME_ENABLE
   * KEY_CONTACT_SELECTOR_MAX_COUNT KEY_CONTACT_SELECTOR_CHECK_NETWORK_ENABLE
   * KEY_CONTACT_SELECTOR_FINAL_CHECK_COUNT_ENABLE
   */
  const val PATH_CREATE_ADVANCED_TEAM_ACTION = "imkit://team/createAdvancedTeam.action"
  const val PATH_FUN_CREATE_ADVANCED_TEAM_ACTION = "imkit://team/createAdvancedTeam.fun.action"

  /**
   * create normal team. intent required: team name:String, selected account id list: ArrayList
   * <String>
   */
  const val PATH_CREATE_NORMAL_TEAM_ACTION = "imkit://team/createNormalTeam.action"
  const val PATH_FUN_CREATE_NORMAL_TEAM_ACTION = "imkit://team/createNormalTeam.fun.action"

  /**
   * select and create advanced team page. intent optional: KEY_REQUEST_SELECTOR_NAME
   * KEY_CONTACT_SELECTOR_MAX_COUNT KEY_CONTACT_SELECTOR_CHECK_NETWORK_ENABLE
   * KEY_CONTACT_SELECTOR_FINAL_CHECK_COUNT_ENABLE
   */
  const val PATH_SELECT_CREATE_ADVANCED_TEAM_PAGE = "imkit://team/selectAndCreateAdvancedTeam.action"
  const val PATH_FUN_SELECT_CREATE_ADVANCED_TEAM_PAGE =
      "imkit://team/selectAndCreateAdvancedTeam.fun.action"

  /** select and create team page.*/
  const val PATH_SELECT_CREATE_TEAM_PAGE = "imkit://team/selectAndCreateTeam.action"
  const val PATH_FUN_SELECT_CREATE_TEAM_PAGE = "imkit://team/selectAndCreateTeam.fun.page"

  /** invite join team action intent required: TEAM_ID:String selected account id list: ArrayList<String> */
  const val PATH_TEAM_INVITE_ACTION = "imkit://team/inviteJoinTeam.action"

  /** bot sub session list page */
  const val PATH_CHAT_BOT_SUB_SESSION_LIST_PAGE = "imkit://chat/botSubSession.page"
  const val PATH_FUN_CHAT_BOT_SUB_SESSION_LIST_PAGE = "imkit://chat/botSubSession.fun.page"

  /**
   * bot sub session page. intent optional: KEY_SESSION_ID:String KEY_SESSION_NAME:String
   * KEY_BOT_SUB_SESSION_TOPIC:String KEY_BOT_SUB_SESSION_CONVERSATION_ID:String KEY_ROBOT_NAME:String
   * KEY_ROBOT_AVATAR: String|Int
   */
  const val PATH_CHAT_BOT_SUB_SESSION_PAGE = "imkit://chat/botSubSession.page"
  const val PATH_FUN_CHAT_BOT_SUB_SESSION_PAGE = "imkit://chat/botSubSession.fun.page"

  /**
   * bot sub session chat page. intent required: SESSION_ID:String
   * KEY_BOT_SUB_SESSION_CONVERSATION_ID:String KEY_BOT_SUB_SESSION_TOPIC: String KEY_MESSAGE_BEAN:
   * List<String>, json array string.
   */
  const val PATH_CHAT_BOT_SUB_SESSION_CHAT_PAGE = "imkit://chat/botSubSessionChat.page"
  const val PATH_FUN_CHAT_BOT_SUB_SESSION_CHAT_PAGE = "imkit://chat/botSubSessionChat.fun.page"

  /** chat setting page intent required: sessionId (type:String), sessionType(type:SessionTypeEnum) */
  const val PATH_CHAT_SETTING_PAGE = "imkit://chat/setting.page"
  const val PATH_FUN_CHAT_SETTING_PAGE = "imkit://chat/setting.fun.page"

  /** chat search page intent required: sessionId (type:String), sessionType(type:SessionTypeEnum) */
  const val PATH_CHAT_SEARCH_PAGE = "imkit://chat/searchMessage.page"
  const val PATH_FUN_CHAT_SEARCH_PAGE = "imkit://chat/searchMessage.fun.page"

  /**
   * chat pin page intent required: sessionId (type:String), sessionType(type:SessionTypeEnum)
   * KEY_ROBOT_NAME:String KEY_ROBOT_AVATAR: String|Int
   */
  const val PATH_CHAT_PIN_PAGE = "imkit://chat/pin.page"
  const val PATH_FUN_CHAT_PIN_PAGE = "imkit://chat/pin.fun.page"

  /** chat ack page intent required: MESSAGE_CONTENT(type:IMMessage), KEY_REMOTE_EXTENSION(type:Map) */
  const val PATH_CHAT_ACK_PAGE = "imkit://chat/messageACK.page"

  /** chat send location page */
  const val PATH_CHAT_LOCATION_PAGE = "imkit://chat/sendLocation.page"

  /**
   * chat forward page intent required: MESSAGE_CONTENT(type:IMMessage), KEY_REMOTE_EXTENSION(type:Map)
   */
  const val PATH_CHAT_FORWARD_PAGE = "imkit://chat/forward.page"
  const val PATH_FUN_CHAT_FORWARD_PAGE = "imkit://chat/forward.fun.page"

  /** chat collection list page */
  const val PATH_COLLECTION_PAGE = "imkit://chat/collection.page"
  const val PATH_FUN_COLLECTION_PAGE = "imkit://chat/collection.fun.page"

  /**
   * chat collection detail page intent required: KEY_MESSAGE_INFO(type: ChatIMMessageInfo),
   * SessionTypeEnum
   */
  const val PATH_COLLECTION_DETAIL_PAGE = "imkit://chat/collection/detail.page"

  /** chat read page intent required: sessionId (type:String) */
  const val PATH_FUN_CHAT_READER_PAGE = "imkit://chat/messageReader.fun.page"

  /** global search page */
  const val PATH_GLOBAL_SEARCH_PAGE = "imkit://search/search.page"
  const val PATH_FUN_GLOBAL_SEARCH_PAGE = "imkit://search/search.fun.page"

  /** trigger mine info page edit mode */
  const val PATH_MINE_INFO_PAGE = "imkit://mine/userInfo.page"

  /** trigger conversation page */
  const val PATH_FUN_CONVERSATION_PAGE = "imkit://conversation/conversation.fun.page"

  /** trigger group setting page: */
  const val PATH_FUN_CONVERSATION_GROUP_SETTING_PAGE =
      "imkit://conversation/groupSetting.fun.page" // group id
  /**
   * Extras of the conversation group routes in this block. The group manage page reads a group id
   * and a selection key, both as Strings.
   */
  const val KEY_CONVERSATION_GROUP_ID = "conversation_group_id"
  const val KEY_CONVERSATION_GROUP_NAME = "conversation_group_name"
  const val KEY_CONVERSATION_SELECTOR_KEY = "conversation_select"
  const val PATH_CONVERSATION_PAGE = "imkit://conversation/conversation.page"
  const val PATH_CONVERSATION_GROUP_SETTING_PAGE = "imkit://conversation/groupSetting.page" // group id

  /** group add conversation key in and return: String list */
  const val PATH_CONVERSATION_GROUP_ADD_CONVERSATION_PAGE =
      "imkit://conversation/groupAddConversation.page"
  const val PATH_FUN_CONVERSATION_GROUP_ADD_CONVERSATION_PAGE =
      "imkit://conversation/groupAddConversation.fun.page"

  /**
   * group manage key in: CONVERSATION_GROUP_ID - string CONVERSATION_SELECT_KEY - string(
   * auto select and to group setting page)
   */
  const val PATH_CONVERSATION_GROUP_MANAGE_PAGE = "imkit://conversation/groupManage.page"
  const val PATH_FUN_CONVERSATION_GROUP_MANAGE_PAGE = "imkit://conversation/groupManage.fun.page"

  /** team create key in: KEY_TEAM_NAME: String, KEY_TEAM_LIST_SELECT: ArrayList<String> */
  const val KEY_TEAM_NAME = "team_teamName"
  /**
   * Int extra listed with PATH_CREATE_ADVANCED_TEAM_ACTION, next to the selector keys it shares
   * with the contact selector.
   */
  const val KEY_CREATE_TEAM_MEMBER_LIMIT = "team_member_limit"
  const val KEY_TEAM_LIST_SELECT = "team_teamList_select"
  const val PATH_CHAT_SEND_TEAM_TIP_ACTION = "imkit://chat/sendTeamTip.action"

  /** send text message action */
  const val PATH_CHAT_SEND_TEXT_ACTION = "imkit://chat/sendText.action"

  /** group create key return: teamInfo: team object */
  const val KEY_TEAM_INFO = "team_teamInfo"

  /** notify ait from p2p to team. json array string. */
  const val PATH_CHAT_AIT_NOTIFY_ACTION = "imkit://chat/ait/notifyLocalAit.action"

  /** message content json text */
  const val KEY_MESSAGE_CONTENT = "chat_message_content"

  /** dynamic bind or search robot action */
  const val KEY_ROBOT_QR_CODE_ID = "robot_qr_code_id"
  /**
   * Also read by the bot sub session and pin pages. KEY_ROBOT_AVATAR may hold either a String or
   * an Int, so a reader has to handle both.
   */
  const val KEY_ROBOT_NAME = "robot_name"
  const val KEY_ROBOT_AVATAR = "robot_avatar"

  /** send ack message page or forward message page */
  const val KEY_MESSAGE = "chat_message"
  const val KEY_REMOTE_EXTENSION = "chat_remoteExtension"

  /** from where goto bot sub session chat or search robot page. */
  const val KEY_FROM_BOT_SUB_SESSION = "chat_from_bot_sub_session"
  const val KEY_FROM_CHAT_MESSAGE_AVATAR = "chat_from_message_avatar"

  /** bot sub session chat page or team chat page and conversation page intent */
  const val KEY_TOPIC_ID = "chat_topic_id"
  const val KEY_TOPIC_NAME = "chat_topic_name"

  /** conversation page intent */
  const val KEY_FROM_BIND_PAGE = "from_bind_page" // bind page from type
  /**
   * Session id and type, listed as required by the chat setting, search and pin pages. The session
   * type is read as SessionTypeEnum there.
   */
  const val KEY_SESSION_ID = "chat_sessionId"
  const val KEY_SESSION_TYPE = "chat_sessionType"
  const val KEY_SESSION_NAME = "chat_sessionName"

  /** revoke local message tag and content */
  const val KEY_REVOKE_TAG = "revoke_message_local"
  const val KEY_REVOKE_RICH_CONTENT_TAG = "revoke_message_local_rich_content"
  const val KEY_REVOKE_CONTENT_TAG = "revoke_message_local_content"
  const val KEY_REVOKE_EDIT_TAG = "revoke_message_local_edit"
  const val KEY_REVOKE_TIME_TAG = "revoke_message_local_time"

  /** conversation keys */
  const val KEY_BOT_SUB_SESSION_TOPIC = "chat_bot_sub_session_topic"
  const val KEY_BOT_SUB_SESSION_CONVERSATION_ID = "chat_bot_sub_session_conversation_id"
  /**
   * Listed for the bot sub session chat route as a JSON array string, not a list object.
   */
  const val KEY_MESSAGE_BEAN = "chat_message_bean"
  /**
   * Long extra. The p2p and team chat routes list it as optional, for opening a chat at a message
   * found by search.
   */
  const val KEY_MESSAGE_TIME = "chat_message_time"
  const val KEY_MESSAGE_INFO = "chat_message_info"

  /** team and call keys */
  const val KEY_TEAM_POSTSCRIPT = "team_teamPostscript"
  const val KEY_TEAM_CREATED_TIP = "team_createTip"
  const val KEY_TEAM_FIELDS = "team_teamFields"
  const val KEY_TEAM_ICON = "team_teamIcon"
  const val KEY_TEAM_OWNER_ID = "team_ownerId"
  const val KEY_TEAM_ID = "team_teamId"
  /**
   * Extras of PATH_CALL_SINGLE_PAGE below. The caller and called account ids are Strings, and
   * KEY_CALL_TYPE takes one of the two Ints that follow.
   */
  const val KEY_CALLER_ACC_ID = "caller_accid"
  const val KEY_CALLED_ACC_ID = "called_accid"
  const val KEY_CALL_RTC_CHANNEL_NAME = "call_rtcChannelName"
  const val KEY_CALL_EXTRA_INFO = "call_callExtraInfo"
  const val KEY_CALL_GLOBAL_EXTRA_COPY = "call_globalExtraCopy"
  const val KEY_CALL_TYPE = "call_type"
  /**
   * Values stored under KEY_CALL_TYPE. These are plain Ints in the intent, so the numbers, not the
   * names, are what the receiver compares. 1 and 2 must keep their meaning, and a new type needs
   * an unused number.
   */
  const val KEY_CALL_TYPE_AUDIO = 1
  const val KEY_CALL_TYPE_VIDEO = 2
  const val KEY_CALL_PAGE_EXTRAS = "call_extras"

  /**
   * single call page intent required: KEY_CALLER_ACC_ID (type:String), KEY_CALLED_ACC_ID.
   * KEY_CALL_RTC_CHANNEL_NAME KEY_CALL_EXTRA_INFO KEY_CALL_GLOBAL_EXTRA_COPY KEY_CALL_TYPE
   * KEY_CALL_PAGE_EXTRAS
   */
  const val PATH_CALL_SINGLE_PAGE = "imkit://call/single.page"

  const val KEY_TEAM_MEMBER_SELECT_MODE = "team_member_select_mode"
  /**
   * Values stored under KEY_TEAM_MEMBER_SELECT_MODE. Like the call types, the numbers travel in
   * the intent, so 0 and 1 must keep their meaning.
   */
  const val TEAM_MEMBER_MODE_DEFAULT = 0 // default mode, list member
  const val TEAM_MEMBER_MODE_SELECT =
      1 // select mode, user select member and return, KEY_TEAM_MEMBER_RESULT_SELECTED_NAME, and
  // KEY_TEAM_MEMBER_RESULT_SELECTED_ACCOUNT_ID
  const val KEY_TEAM_MEMBER_RESULT_SELECTED_NAME = "result_selected_name"
  /**
   * Result extras, filled in only when the member page was opened in TEAM_MEMBER_MODE_SELECT.
   */
  const val KEY_TEAM_MEMBER_RESULT_SELECTED_ACCOUNT_ID = "result_selected_account_id"

  /** keys for location */
  const val KEY_LOCATION_PAGE_TYPE = "location_page_type"
  const val KEY_LOCATION_SELECT_RESULT = "location_select_result"
  /**
   * Values stored under KEY_LOCATION_PAGE_TYPE. The chosen location comes back under
   * KEY_LOCATION_SELECT_RESULT.
   */
  const val KEY_LOCATION_TYPE_SEND = 0
  const val KEY_LOCATION_TYPE_DETAIL = 1

  /** keys for chat type */
  const val CHAT_KRY = "chat_account"
  const val CHAT_ID_KRY = "chat_account_id"
  const val CHAT_CONVERSATION_TYPE_KRY = "chat_conversation_type"
}
