/*
 * Holds the column names, content URIs and integer or string codes used by the message provider's
 * chat, file, group, member and favorite tables. Every content URI is the base content URI with
 * one path segment appended. The base takes its authority from JoynMessageProvider once, when the
 * class is initialised. Some column names recur across tables, such as "thread_id", "date" and
 * "type", so a name alone does not tell which table it belongs to. Code sets are plain ints with
 * overlapping values: for example, message direction starts at 0, while file and group direction
 * start at 1.
 */
package com.huawei.rcs.message;

import android.net.Uri;
import android.provider.BaseColumns;

import com.huawei.rcs.message.provider.JoynMessageProvider;

/**
 * All the db constants, could not contains any business
 * 
 *
 */
public class MessageConsts {
	
	/**
	 * Read once during class initialisation. It is declared before baseUri, so it is already set
	 * when baseUri is built. Assigning it later would not change baseUri or any URI built from it.
	 */
	static  String authority = JoynMessageProvider.getAuthority();
	
	final static Uri baseUri = Uri.parse("content://" + authority);
	
	/**
	 * Mailbox-style codes from 0 to 6, where ALL is 0.
	 */
	public final static class Type {
		public static final int ALL = 0;
		public static final int INBOX = 1;
		public static final int SENT = 2;
		public static final int DRAFT = 3;
		public static final int OUTBOX = 4;
		public static final int FAILED = 5; // for failed outgoing messages
		public static final int QUEUED = 6; // for messages to send later
	}

	/**
	 * Columns of the single-chat message table. The conversation id is stored in "thread_id" and
	 * the peer in "address".
	 */
	public static class Chat {
		public static final String ID = BaseColumns._ID;
		public static final String GLOBAL_MESSAGE_ID = "global_id";
		public static final String TYPE = "type";
		public static final String BODY = "body";
		public static final String MESSAGE_ID = "msg_id";
		public static final String CONVERSATION_ID = "thread_id";
		public static final String CONTACT_NUMBER = "address";
		public static final String MESSAGE_TYPE = "im_type";
		public static final String MESSAGE_STATUS = "status";
		public static final String READ = "read";
		public static final String GLOBAL_MESSAGE_DATE = "global_date";
		public static final String TIMESTAMP = "date";
	}

	/**
	 * Columns of the single-chat conversation table. Its chat URI column has the same name as the
	 * one in GroupConversation.
	 */
	public final static class ChatConversation {
		public static final String ID = BaseColumns._ID;
		public static final String TIMESTAMP = "date";
		public static final String CHAT_URI = "chat_uri";

	}

	/**
	 * Columns of the file transfer table. The direction is stored in a column named "type" and the
	 * peer in "peer_uri", which differs from Chat's "address".
	 */
	public final static class File {
		public static final String ID = BaseColumns._ID;
		public static final String MESSAGE_ID = "msg_id";
		public static final String CONVERSATION_ID = "thread_id";
		public static final String STATE = "transfer_status";
		public static final String FILE_NAME = "file_name";
		public static final String FILE_SIZE = "file_size";
		public static final String FILE_VALIDITY = "file_validity";
		public static final String FILE_CONTENT = "file_path";
		public static final String FILE_DOWNLOAD_URL = "file_download_url";
		public static final String FILE_ICON = "compress_path";
		public static final String CONTACT_NUMBER = "peer_uri";
		public static final String DIRECTION = "type";
		public static final String GLOBAL_TRANSFER_ID = "global_trans_id";
		public static final String TRANSFERRED = "transfer_progress";
		public static final String CHAT_TYPE = "chat_type";
		public static final String DURATION = "file_duration";
		public static final String TYPE = "file_type";
		public static final String TRANSFER_PROTOTOL = "transfer_type";
	}

	/**
	 * Codes 0 to 2, where 2 is UNKNOWN.
	 */
	public final static class TransferPrototol {
		public static final int MSRP = 0;
		public static final int HTTP = 1;
		public static final int UNKNOWN = 2;
	}

	/**
	 * Runs from 0 to 9 and then jumps to 11, so no constant has the value 10.
	 */
	public final static class FileStatus {
		public static final int READY = 0;
		public static final int ACCEPTED = 1;
		public static final int TRANSFERRING = 2;
		public static final int COMPLETED = 3;
		public static final int CANCELED = 4;
		public static final int REJECTED = 5;
		public static final int TERMINATED = 6;
		public static final int FAILED = 7;
		public static final int DELIVERED = 8;
		public static final int DISPLAYED = 9;
		public static final int UNDELIVERED = 11;
		
		
	}

	/**
	 * Starts at 1, while MessageDirection uses 0 for incoming, so the two sets cannot be swapped
	 * for each other.
	 */
	public static class FileDirection {
		public static final int INCOMING = 1;
		public static final int OUTGOING = 2;
	}

	/**
	 * ChatNoticeCallback compares against SINGLE and GROUP to choose between a per-message status
	 * update and a per-peer group status update. MASS has no branch there.
	 */
	public final static class ChatType {
		public static final int SINGLE = 1;
		public static final int GROUP = 2;
		public static final int MASS = 3;
	}

	/**
	 * Each URI appends exactly one segment to baseUri, with no id part.
	 */
	public static class ChatContentUri {
		public static final Uri ALL_MESSAGE = Uri
				.withAppendedPath(baseUri, "chat");
		public static final Uri CONVERSATION = Uri.withAppendedPath(baseUri,
				"thread");
		public static final Uri CONVERSATION_MESSAGE = Uri.withAppendedPath(
				baseUri, "conversation_message");
		public static final Uri CONTACT_MESSAGE = Uri.withAppendedPath(baseUri,
				"contact_message");
	}

	/**
	 * Separate segments select files by message id or by conversation id, with a single-chat and a
	 * group variant of each.
	 */
	public final static class FileContentUri {
		public static final Uri FILE_ALL = Uri.withAppendedPath(baseUri, "file");
		public static final Uri FILE_MESSAGE_ID = Uri.withAppendedPath(baseUri,
				"file_message_id");
		public static final Uri FILE_CONVERSATION_ID = Uri.withAppendedPath(
				baseUri, "file_conversation_id");
		public static final Uri FILE_GROUP_MESSAGE_ID = Uri.withAppendedPath(
				baseUri, "file_group_message_id");
		public static final Uri FILE_GROUP_CONVERSATION_ID = Uri
				.withAppendedPath(baseUri, "file_group_conversation_id");

	}

	/**
	 * Uses 0 for incoming and 1 for outgoing.
	 */
	public final static class MessageDirection {
		public static final int INCOMING = 0;
		public static final int OUTGOING = 1;

		protected MessageDirection() {
		}
	}

	/**
	 * Content-type tags that share the "rcs." prefix.
	 */
	public final static class MessageType {
		public static final String IMAGE = "rcs.image";
		public static final String VIDEO = "rcs.video";
		public static final String PTT = "rcs.ptt";
		public static final String VCARD = "rcs.vcard";
		public static final String LOCATION = "rcs.location";
		public static final String FILE = "rcs.file";

		/**
		 * Sub-types of text messages. Four of them begin with "rcs.im", but IPSMS and SYSTEM do
		 * not, so a check on the "rcs.im" prefix would not match them.
		 */
		public final static class ImType {
			public static final String NORMAL = "rcs.im";
			public static final String OFFLINE_SMS = "rcs.im.offline_sms";
			public static final String FORCE_SMS = "rcs.im.force_sms";
			public static final String IPSMS = "rcs.ipsms";
			public static final String OFFLINE_STORE = "rcs.im.offline_store";
			public static final String SYSTEM = "rcs.sysim";

		}
	}

	/**
	 * The values mix decimal and hex notation. RECEIVED, SENT, SENDING and FAILED are powers of
	 * two (0x04 to 0x40), while DELIVERED is 8 and UNDELIVERED is 9.
	 */
	public final static class MessageStatus {
		public static final int READ = 0;
		public static final int DRAFT = 2;
		public static final int RECEIVED = 0x04; // received from message center
		public static final int DELIVERED = 8; // message has been delivered
												// successfully
		public static final int UNDELIVERED = 9; // message has not been
													// delivered
		public static final int SENT = 0x10; // sent to message center
		public static final int SENDING = 0x20; // sending now to message center
		public static final int FAILED = 0x40; // outgoing message has failed
	}

	/**
	 * Member roles numbered 0 to 2, where 0 means no role.
	 */
	public static class GroupMemberRole {
		public static final int ROLE_NONE = 0;
		public static final int ROLE_PARTICIPANT = 1;
		public static final int ROLE_INITIATOR = 2;

	}

	/**
	 * Member states numbered 0 to 5.
	 */
	public static class GroupMemberStatus {
		public static final int DEFAULT = 0;
		public static final int CONNECTED = 1;
		public static final int DISCONNECTED = 2;
		public static final int DELETED = 3;
		public static final int PENDING = 4;
		public static final int DISCONNECTING = 5;

	}

	/**
	 * Columns of the group conversation table. DATA1 and DATA2 map to "is_saved_to_contact" and
	 * "is_disp_in_chat_list".
	 */
	public final static class GroupConversation {
		public static final String ID = BaseColumns._ID;
		public static final String GROUP_ID = "global_group_id";
		public static final String SUBJECT = "subject";
		public static final String OWNER_NUMBER = "owner_addr";
		public static final String TIMESTAMP = "date";
		public static final String DIRECTION = "type";
		public static final String STATUS = "status";
		public static final String DATA1 = "is_saved_to_contact";
		public static final String DATA2 = "is_disp_in_chat_list";
		public static final String CHAT_URI = "chat_uri";
	}

	/**
	 * Uses 1 and 2, the same values as FileDirection.
	 */
	public static class GroupDirection {
		public static final int INCOMING = 1; // Incoming message
		public static final int OUTGOING = 2; // Sent message

	}

	/**
	 * Group states numbered 0 to 6.
	 */
	public static class GroupStatus {
		public static final int INVALID = 0;
		public static final int READY = 1;
		public static final int NEEDACTIVE = 2;
		public static final int END = 3;
		public static final int NEEDEND = 4;

		public static final int REJECTED = 5;
		public static final int DUMMY_END = 6;

	}

	/**
	 * Grouped in ranges: text and markers below 50, member events in the 50s, group events in the
	 * 60s, and media from 100 to 111. In the media range, send codes are even and the matching
	 * receive code is one higher; for example, IMAGE_SEND is 102 and IMAGE_RECV is 103. NONE is
	 * 130.
	 */
	public final static class GroupMessageType {
		public static final int TEXT_RECV = 1;
		public static final int TEXT_SEND = 4;
		public static final int CLEAR_MARK = 30;

		public static final int MEMBER_ENTER = 50;
		public static final int MEMBER_LEAVE = 51;
		public static final int MEMBER_INIVTE = 52;
		public static final int MEMBER_REJECT = 53;

		public static final int GROUP_INIVTE = 60;
		public static final int GROUP_END = 61;
		public static final int GROUP_CHAIRMAN_CHANGE = 63;
		public static final int GROUP_SUBJECT_CHANGE = 64;

		public static final int FILE_SEND = 100;
		public static final int FILE_RECV = 101;
		public static final int IMAGE_SEND = 102;
		public static final int IMAGE_RECV = 103;
		public static final int PTT_SEND = 104;
		public static final int PTT_RECV = 105;
		public static final int VCARD_SEND = 106;
		public static final int VCARD_RECV = 107;
		public static final int LOCATION_SEND = 108;
		public static final int LOCATION_RECV = 109;
		public static final int VIDEO_SEND = 110;
		public static final int VIDEO_RECV = 111;
		public static final int NONE = 130;
		
	}

	/**
	 * No constant has the value 3. The file-receive states are 5 and 6.
	 */
	public final static class GroupMessageStatus {
		public static final int SENDING = 0;
		public static final int SENT = 1;
		public static final int RECEIVED = 2;
		public static final int FAILURE = 4;
		public static final int FT_RECVING = 5;
		public static final int FT_RECVED = 6;
	}

	/**
	 * Columns of the group member table. The member's number is stored in "rcs_id", not "address".
	 */
	public final static class GroupMember {
		public static final String ID = BaseColumns._ID;
		public static final String CONTACT_NUMBER = "rcs_id";
		public static final String CONVERSATION_ID = "thread_id";
		public static final String NICKNAME = "nickname";
		public static final String ROLE = "role";
		public static final String STATUS = "status";

	}

	/**
	 * Segments for group conversations, conversation by group id, messages and members, each
	 * available across all groups or per conversation.
	 */
	public final static class GroupContentUri {
		public static final Uri CONVERSATION = Uri.withAppendedPath(baseUri,
				"group_conversation");
		public static final Uri CONVERSATION_GROUP_ID = Uri.withAppendedPath(
				baseUri, "conversation_group_id");
		public static final Uri ALL_MESSAGE = Uri.withAppendedPath(baseUri,
				"group_all_message");
		public static final Uri CONVERSATION_MESSAGE = Uri.withAppendedPath(
				baseUri, "group_conversation_message");
		public static final Uri ALL_MEMBER = Uri.withAppendedPath(baseUri,
				"group_all_member");
		public static final Uri CONVERSATION_MEMBER = Uri.withAppendedPath(
				baseUri, "group_conversation_member");
	}

	/**
	 * Columns of the favorites table. CONVERSATION_ID and THREAD_ID name two distinct columns,
	 * "conversation_id" and "thread_id".
	 */
	public final static class FavoriteMessage {
		public static final String ID = BaseColumns._ID;
		public static final String DATE= "date";
		public static final String COLLECTDATE= "collectdate";
		public static final String BODY= "body";
		public static final String ADDRESS= "address";
		public static final String TYPE= "type";
		public static final String CHATTYPE= "chat_type";
		public static final String ISSENDER= "issender";

		public static final String CONVERSATION_ID= "conversation_id";
		public static final String SERVICEKIND= "service_kind";
		public static final String SUBJECT= "subject";
		public static final String FILE_TYPE= "file_type";
		public static final String FILE_NAME= "file_name";
		public static final String FILE_SIZE= "file_size";
		public static final String THREAD_ID= "thread_id";
		public static final String FILE_PREVIEWIMAGE= "file_previewImage";
		public static final String CONTRIBUTION_ID = "contribution_id";
		public static final String GROUP_NAME = "group_name";
		public static final String GROUP_CHAT_URI = "group_chat_uri";
		public static final String FILE_TRANS_ID = "file_trans_id";
		

		
	}
}
