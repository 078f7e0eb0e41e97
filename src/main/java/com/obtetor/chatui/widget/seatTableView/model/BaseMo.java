/*
 * Serializable base with a fixed serialVersionUID for seat table models.
 */
package com.obtetor.chatui.widget.seatTableView.model;

import java.io.Serializable;

/**
 * 基类
 */
public class BaseMo implements Serializable {

	private static final long serialVersionUID = -6726765348119986275L;

}
