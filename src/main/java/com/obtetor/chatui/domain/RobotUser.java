package com.obtetor.chatui.domain;

import com.easemob.chat.EMContact;

/**
 * A chat robot contact. username and nick are kept in fields declared here, which hide the
 * same-named ones that User reaches in EMContact, and the overridden accessors read and write only
 * these. Description, category, avatar and header are plain extra values with no logic.
 */
public class RobotUser extends EMContact{
    private String username;
    private String nick;
    private String description;
    private String category;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getNick() {
        return nick;
    }

    @Override
    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Because this getter is overridden, a caller holding an EMContact reference gets this class's
     * username.
     */
    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }
	
	

	private String avatar;
	private String header;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
