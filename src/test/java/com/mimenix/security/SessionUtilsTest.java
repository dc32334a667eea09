/*
 * Checks SessionUtils.getCurrentSession using a proxied request whose getSession returns a fixed
 * proxied session. The same session object must come back, and a null request must give null
 * rather than throw.
 */
package com.mimenix.security;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class SessionUtilsTest {

    @Test
    public void getCurrentSessionReturnsSessionOfRequestOrNull() {
        // Every session method answers null, since the test checks only object identity.
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HttpSession.class}, (proxy, method, args) -> null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HttpServletRequest.class}, (proxy, method, args) -> method.getName().equals("getSession") ? session : null);

        assertSame(session, SessionUtils.getCurrentSession(request));
        assertNull(SessionUtils.getCurrentSession(null));
    }
}
