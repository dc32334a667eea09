/*
 * Runs a login from the command line. It verifies the name and password and, on success, prints
 * the profile and the keys of the granted actions and entities. In both cases it then logs the
 * attempt and prints the labelled outcome.
 */
package com.mimenix.security;

import com.mimenix.security.model.Enumerations;
import com.mimenix.security.model.UserInfor;

public class LoginExample {

    // What a web application's login does: arguments are user name, password and the client's IP.
    public static void main(String[] args) {

        // Needs three arguments: user name, password and IP. With fewer, it throws
        // ArrayIndexOutOfBoundsException.
        String userName = args[0];
        int userId = SecurityProxy.verifyUser(userName, args[1]);
        // A positive id means success. A refused login yields 0, as the tests show for deleted,
        // locked and wrong-password users.
        Enumerations.ResultStatus result = userId > 0 ? Enumerations.ResultStatus.Success : Enumerations.ResultStatus.Failure;

        if (userId > 0) {
            UserInfor user = SecurityProxy.getUserInfor(userId);
            System.out.println("User " + user.getUserId() + ": " + user.getFullName() + ", " + user.getEmail()
                    + ", " + user.getMobile() + ", cp " + user.getCpid());
            System.out.println("Actions: " + SecurityProxy.getAllPermissions(userId).keySet());
            System.out.println("Entities: " + SecurityProxy.getAllEntityObjects(userId).keySet());
        } else {
            System.out.println("Login failed for " + userName);
        }

        // Runs on both paths, so a failed login is logged too, with "0" as both user and object
        // id.
        SecurityProxy.writeLog("login", Enumerations.AccessLevel.Login.value, String.valueOf(userId), String.valueOf(userId),
                Enumerations.ObjectType.User.value, result.value, args[2], "login of " + userName);
        System.out.println(Enumerations.getAccessLevel(Enumerations.AccessLevel.Login.value) + ": "
                + Enumerations.getResultStatus(result.value));
    }
}
