/*
 * Holds a user's profile, token and gesture password fields, all as strings except the real-name
 * flag.
 */
package com.lornelio.stc.bean;

public class User {
    public String gesturePwd;
    public String token;
    public String userId;
    public String nickname;
    public String stcAmount;//STC数量
    public String certName;
    public String certNo;
    public String avatar;
    public String mobile;
    public boolean isFacePassed; // 是否实名

    /**
     * Equality and the hash rest only on userId. Two users whose ids are both null are equal and
     * both hash to 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) {return false;}
        User user = (User) o;
        return userId != null ? userId.equals(user.userId) : user.userId == null;
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

}
