/*
 * A lazily made process-wide singleton whose getApi forwards to AppHolder's singleton, so every
 * caller gets whatever manager AppHolder holds at call time.
 */
package com.obtetor.applib.parser;

import com.obtetor.applib.boyuyunmanager.SoapRequestManager;

/**
 * Hands out the web service manager that AppHolder keeps.
 */
public class ObtetorManagerFactory {
    private static ObtetorManagerFactory instance;

    /**
     * Synchronized so that two threads racing on first use cannot make two instances.
     */
    public static synchronized ObtetorManagerFactory getInstance() {
        if (instance == null) {
            instance = new ObtetorManagerFactory();
        }
        return instance;
    }

    public SoapRequestManager getApi() {
        return AppHolder.getInstance().getObtetorManager();
    }
}
