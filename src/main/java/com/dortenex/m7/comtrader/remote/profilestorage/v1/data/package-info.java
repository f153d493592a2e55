/**
 * Registers DateTimeAdapter for every Joda DateTime in this package, so JAXB converts Profile's
 * save timestamp through it.
 */
@XmlJavaTypeAdapters(@XmlJavaTypeAdapter(type = DateTime.class, value = DateTimeAdapter.class))
package com.dortenex.m7.comtrader.remote.profilestorage.v1.data;

import com.dortenex.m7.comtrader.remote.util.DateTimeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;

import org.joda.time.DateTime;
