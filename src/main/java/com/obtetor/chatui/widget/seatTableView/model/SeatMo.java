package com.obtetor.chatui.widget.seatTableView.model;

/**
 * Serializable through BaseMo, so renaming or retyping these public fields affects serialized
 * copies.
 */
public class SeatMo extends BaseMo {
	/** 座位号 */
	public String seatNo;
	/** 行号 */
	public int row;
	/** 列号 */
	public int column;
	/** 座位状态 */
	public int status;
	/** 座位类型 */
	public int type;
	/** 排号,座位区 */
	public int areaId;
	/** 在座位表中的行、列 */
	public int gridRow;
	public int gridColumn;
	/** 座位名称 */
	public String name;

}
