package com.baidu.tryplaybox.database;

/**
 * 数据库 Provider 用于对外提供数据访问, 这里只是 ADBProvider 子类
 */
public class DBProvider extends ADBProvider {}
