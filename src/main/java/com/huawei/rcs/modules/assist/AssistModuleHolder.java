package com.huawei.rcs.modules.assist;

/**
 * Holds the single AssistModule, which is created when this class is first loaded.
 */
class AssistModuleHolder {
    final static AssistModule instance = new AssistModule();
}
