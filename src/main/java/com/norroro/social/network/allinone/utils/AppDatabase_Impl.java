package com.norroro.social.network.allinone.utils;

import app.ui.DatabaseSession;
import app.ui.ResultBuilder;

import android.content.Context;

import database.Callback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u1.e_2;
import u1.f0_2;
import u1.n_2;

import v1.a_2;

import z1.b_2;
import z1.d_2;

@SuppressWarnings({"unchecked","deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile ResultBuilder _itemDao;

  public volatile DatabaseSession _pinToListRecordDao;

  @Override
  public d_2 e(e_2 configuration) {
    final f0_2 _openCallback = new f0_2(configuration, new Callback(this, 4, 1), "fffbd4185233f0d73df1e244da072fe8", "04fc65378fd76773c0411d16a6d117d7");
    final Context _context = configuration.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b_2 _sqliteConfig = new b_2(_context, configuration.c, _openCallback, false);
    final d_2 _helper = configuration.a.c(_sqliteConfig);
    return _helper;
  }

  @Override
  public n_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new n_2(this, _shadowTablesMap, _viewTables, "Item","PinToListRecord");
  }

  @Override
  public List f() {
    final List<a_2> autoMigrations = Arrays.asList(new a_2[0]);
    return autoMigrations;
  }

  @Override
  public Set g() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public ResultBuilder itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ResultBuilder(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public DatabaseSession pinToListRecordDao() {
    if (_pinToListRecordDao != null) {
      return _pinToListRecordDao;
    } else {
      synchronized(this) {
        if(_pinToListRecordDao == null) {
          _pinToListRecordDao = new DatabaseSession(this, 0);
        }
        return _pinToListRecordDao;
      }
    }
  }

  @Override
  public Map h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResultBuilder.class, Collections.emptyList());
    _typeConvertersMap.put(DatabaseSession.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
