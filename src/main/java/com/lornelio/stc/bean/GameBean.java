/*
 * Holds a game's title, intro and cover image as plain strings.
 */
package com.lornelio.stc.bean;

import java.util.Objects;

public class GameBean{
    /**
     * 游戏名称
     */
    public String gameTitle;
    /**
     * 游戏简介
     */
    public String gameIntro;
    /**
     * 游戏封面
     */
    public String titleImage;


    /**
     * All three fields take part in equality, and Objects.equals counts two nulls as equal, so two
     * beans with no fields set compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameBean gameBean = (GameBean) o;
        return Objects.equals(gameTitle, gameBean.gameTitle) &&
                Objects.equals(gameIntro, gameBean.gameIntro) &&
                Objects.equals(titleImage, gameBean.titleImage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gameTitle, gameIntro, titleImage);
    }
}
