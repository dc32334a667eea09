/*
 * Defines numbered codes for object status, access level, object type, folder kind and result,
 * each paired with a lookup that turns a stored int back into a display label. Each enum carries
 * its code in a public int field starting at 1, so codes differ from ordinal() by one and must be
 * compared through value. Each lookup checks the codes one by one and falls back to the number
 * itself as text when none matches, so unknown codes still print.
 */
package com.mimenix.security.model;

public class Enumerations {

    /**
     * Codes 1 to 13 in declaration order.
     */
    public enum ObjectStatus {

        IsActived(1),
        IsLocked(2),
        IsEditing(3),
        IsWaiting(4),
        IsApproved(5),
        IsPublished(6),
        IsDenied(7),
        IsStopPublished(8),
        IsSuccess(9),
        IsApproving(10),
        IsNoSend(11),
        IsSended(12),
        IsPreviewSended(13);

        /**
         * The code that callers store or compare; the lookups read it rather than ordinal().
         */
        public int value;

        ObjectStatus(int value) {
            this.value = value;
        }
    }

    ;

    /**
     * Maps a status code to its label; most labels are Vietnamese text, while codes 11 to 13
     * return their constant names. E.g. 5 gives the IsApproved label and 14 gives "14".
     */
    public static String getObjectStatus(int value) {
        if (value == ObjectStatus.IsActived.value) {
            return "Kích hoạt";
        }
        if (value == ObjectStatus.IsLocked.value) {
            return "Đang bị khóa";
        }
        if (value == ObjectStatus.IsEditing.value) {
            return "Đang cập nhật";
        }
        if (value == ObjectStatus.IsWaiting.value) {
            return "Đang chờ duyệt";
        }
        if (value == ObjectStatus.IsApproved.value) {
            return "Đã duyệt";
        }
        if (value == ObjectStatus.IsPublished.value) {
            return "Đã xuất bản";
        }

        if (value == ObjectStatus.IsDenied.value) {
            return "Bị trả về";
        }
        if (value == ObjectStatus.IsStopPublished.value) {
            return "Ngừng xuất bản";
        }
        if (value == ObjectStatus.IsSuccess.value) {
            return "Thành công";
        }
        if (value == ObjectStatus.IsApproving.value) {
            return "Chờ xuất bản";
        }
        if (value == ObjectStatus.IsNoSend.value) {
            return "IsNoSend";
        }
        if (value == ObjectStatus.IsSended.value) {
            return "IsSended";
        }
        if (value == ObjectStatus.IsPreviewSended.value) {
            return "IsPreviewSended";
        }

        // Fallback for codes outside 1 to 13, including zero and negatives.
        return String.valueOf(value);
    }

    /**
     * Codes 1 to 15 for the kinds of action a user performs.
     */
    public enum AccessLevel {

        Browse(1),
        Login(2),
        Logout(3),
        Download(4),
        Upload(5),
        Create(6),
        Update(7),
        Delete(8),
        Send(9),
        Printing(10),
        Publish(11),
        Approve(12),
        Deny(13),
        Admin(14),
        SysAdmin(15);

        public int value;

        AccessLevel(int value) {
            this.value = value;
        }
    }

    ;

    /**
     * Label lookup for AccessLevel; Browse, Upload, Admin and SysAdmin return English names, the
     * rest Vietnamese labels.
     */
    public static String getAccessLevel(int value) {
        if (value == AccessLevel.Browse.value) {
            return "Browse";
        }
        if (value == AccessLevel.Login.value) {
            return "Đăng nhập";
        }
        if (value == AccessLevel.Logout.value) {
            return "Đăng xuất";
        }
        if (value == AccessLevel.Download.value) {
            return "Tải";
        }
        if (value == AccessLevel.Upload.value) {
            return "Upload";
        }
        if (value == AccessLevel.Create.value) {
            return "Tạo mới";
        }
        if (value == AccessLevel.Update.value) {
            return "Cập nhật";
        }
        if (value == AccessLevel.Delete.value) {
            return "Xóa";
        }

        if (value == AccessLevel.Send.value) {
            return "Gửi thông tin";
        }
        if (value == AccessLevel.Printing.value) {
            return "In án";
        }
        if (value == AccessLevel.Publish.value) {
            return "Xuất bản";
        }
        if (value == AccessLevel.Approve.value) {
            return "Duyệt";
        }

        if (value == AccessLevel.Deny.value) {
            return "Từ chối";
        }
        if (value == AccessLevel.Admin.value) {
            return "Admin";
        }
        if (value == AccessLevel.SysAdmin.value) {
            return "SysAdmin";
        }

        // Any code outside 1 to 15 comes back as its decimal text, e.g. 0 gives "0".
        return String.valueOf(value);
    }

    /**
     * Codes 1 to 12 for kinds of managed object.
     */
    public enum ObjectType {

        Group(1),
        User(2),
        Article(3),
        File(4),
        Advertiser(5),
        Channel(6),
        MmsMessage(7),
        SmsMessage(8),
        Provider(9),
        CustomerChannel(10),
        WhiteList(11),
        Tasksheduler(12);

        public int value;

        ObjectType(int value) {
            this.value = value;
        }
    }

    ;

    /**
     * Shares the enum's name, which Java allows because methods and types live in separate
     * namespaces; call it as Enumerations.ObjectType(int) to get the label.
     */
    public static String ObjectType(int value) {
        if (value == ObjectType.Group.value) {
            return "Nhóm";
        }
        if (value == ObjectType.User.value) {
            return "Người dùng";
        }
        if (value == ObjectType.Article.value) {
            return "Bài viết";
        }
        if (value == ObjectType.File.value) {
            return "Tệp tin";
        }
        if (value == ObjectType.Advertiser.value) {
            return "Quảng cáo";
        }
        if (value == ObjectType.Channel.value) {
            return "Chuyên mục";
        }
        if (value == ObjectType.MmsMessage.value) {
            return "Tin nhắn MMS";
        }
        if (value == ObjectType.SmsMessage.value) {
            return "Tin nhắn SMS";
        }
        if (value == ObjectType.Provider.value) {
            return "Provider";
        }
        if (value == ObjectType.CustomerChannel.value) {
            return "CustomerChannel";
        }
        if (value == ObjectType.WhiteList.value) {
            return "Danh sách miễn cước";
        }
        if (value == ObjectType.Tasksheduler.value) {
            return "Taskscheduler";
        }

        // Unmatched codes, e.g. 13, return "13".
        return String.valueOf(value);
    }

    /**
     * Codes 1 to 4 for the media kind of a folder.
     */
    public enum FolderStatus {

        Image(1),
        Audio(2),
        Video(3),
        Other(4);

        public int value;

        FolderStatus(int value) {
            this.value = value;
        }
    }

    ;

    /**
     * Label lookup for FolderStatus; 4 maps to the Other label, and anything else falls through to
     * its number.
     */
    public static String getFolderStatus(int value) {
        if (value == FolderStatus.Image.value) {
            return "Thư mục ảnh";
        }
        if (value == FolderStatus.Audio.value) {
            return "Thư mục audio";
        }
        if (value == FolderStatus.Video.value) {
            return "Thư mục video";
        }
        if (value == FolderStatus.Other.value) {
            return "Thư mục khác";
        }

        return String.valueOf(value);
    }

    /**
     * Outcome codes 1 to 3.
     */
    public enum ResultStatus {

        Success(1),
        Failure(2),
        NotPermission(3);

        public int value;

        ResultStatus(int value) {
            this.value = value;
        }
    }

    ;

    /**
     * Label lookup for ResultStatus; e.g. 3 gives the NotPermission label, while 0 gives "0".
     */
    public static String getResultStatus(int value) {
        if (value == ResultStatus.Success.value) {
            return "Thành công";
        }
        if (value == ResultStatus.Failure.value) {
            return "Thất bại";
        }
        if (value == ResultStatus.NotPermission.value) {
            return "Không có quyền";
        }

        return String.valueOf(value);
    }
}
