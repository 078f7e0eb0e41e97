package com.obtetor.applib.weibo;

import java.io.Serializable;

/**
 * Base of the dynamics screens' entries, which are passed between screens.
 */
public class BaseEntity implements Serializable {
}
