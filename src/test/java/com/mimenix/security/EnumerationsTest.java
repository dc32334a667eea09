/*
 * Checks each Enumerations lookup two ways: a known code gives its label, and an unknown code such
 * as 99 gives the number as decimal text.
 */
package com.mimenix.security;

import com.mimenix.security.model.Enumerations;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EnumerationsTest {

    @Test
    public void labelsKnownCodesAndGivesUnknownCodesAsNumbers() {
        assertEquals("Đang bị khóa", Enumerations.getObjectStatus(Enumerations.ObjectStatus.IsLocked.value));
        assertEquals("Đăng nhập", Enumerations.getAccessLevel(Enumerations.AccessLevel.Login.value));
        // ObjectType is called here as a static method without the get prefix.
        // Enumerations.ObjectType also names the nested type whose constant supplies the code.
        assertEquals("Người dùng", Enumerations.ObjectType(Enumerations.ObjectType.User.value));
        assertEquals("Thư mục video", Enumerations.getFolderStatus(Enumerations.FolderStatus.Video.value));
        assertEquals("Thất bại", Enumerations.getResultStatus(Enumerations.ResultStatus.Failure.value));
        // No constant has the code 99, so each lookup falls back to "99" instead of returning null
        // or throwing.
        assertEquals("99", Enumerations.getObjectStatus(99));
        assertEquals("99", Enumerations.getAccessLevel(99));
        assertEquals("99", Enumerations.ObjectType(99));
        assertEquals("99", Enumerations.getFolderStatus(99));
        assertEquals("99", Enumerations.getResultStatus(99));
    }
}
