package com.evlato.orion.core.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class EventMsg {
	private EventMsg() {
		
	}
	
	public static final class ProtoEventMsg extends GeneratedMessage implements ProtoEventMsgOrBuilder {
		private static final ProtoEventMsg defaultInstance;
		
		static {
			defaultInstance = new ProtoEventMsg(true);
			defaultInstance.initFields();
		}
		
		public static ProtoEventMsg getDefaultInstance() {
			return defaultInstance;
		}
		
		@Override
		public ProtoEventMsg getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}
		
		private ProtoEventMsg(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private ProtoEventMsg(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		private ProtoEventMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) { 
					case 0:
						done = true;
						break;
					
					default: {
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 10: {
						bitField0_ |= 0x00000001;
						logId_ = input.readBytes();
						break;
					}
					case 16: {
						bitField0_ |= 0x00000002;
						logSessionId_ = input.readInt64();
						break;
					}
					case 24: {
						bitField0_ |= 0x00000004;
						logRn_ = input.readInt32();
						break;
					}
					case 32: {
						bitField0_ |= 0x00000008;
						logFlushTime_ = input.readInt64();
						break;
					}
					case 42: {
						bitField0_ |= 0x00000010;
						orionVer_ = input.readBytes();
						break;
					}
					case 48: {
						bitField0_ |= 0x00000020;
						debug_ = input.readInt32();
						break;
					}
					case 58: {
						bitField0_ |= 0x00000040;
						eventName_ = input.readBytes();
						break;
					}
					case 64: {
						bitField0_ |= 0x00000080;
						eventTime_ = input.readInt64();
						break;
					}
					case 72: {
						bitField0_ |= 0x00000100;
						serverTime_ = input.readInt64();
						break;
					}
					case 82: {
						bitField0_ |= 0x00000200;
						event_ = input.readBytes();
						break;
					}
					case 90: {
						com.evlato.orion.core.proto.Cp.ProtoCp.Builder subBuilder = null;
						if (((bitField0_ & 0x00000400) == 0x00000400)) {
							subBuilder = cp_.toBuilder();
						}
						cp_ = input.readMessage(com.evlato.orion.core.proto.Cp.ProtoCp.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(cp_);
							cp_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000400;
						break;
					}
					case 98: {
						com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.Builder subBuilder = null;
						if (((bitField0_ & 0x00000800) == 0x00000800)) {
							subBuilder = publish_.toBuilder();
						}
						publish_ = input.readMessage(com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(publish_);
							publish_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000800;
						break;
					}
					case 106: {
						com.lanrelor.reunion.orion.proto.Ad.ProtoAd.Builder subBuilder = null;
						if (((bitField0_ & 0x00001000) == 0x00001000)) {
							subBuilder = ad_.toBuilder();
						}
						ad_ = input.readMessage(com.lanrelor.reunion.orion.proto.Ad.ProtoAd.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(ad_);
							ad_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00001000;
						break;
					}
					case 114: {
						com.evlato.orion.core.proto.Device.ProtoDevice.Builder subBuilder = null;
						if (((bitField0_ & 0x00002000) == 0x00002000)) {
							subBuilder = device_.toBuilder();
						}
						device_ = input.readMessage(com.evlato.orion.core.proto.Device.ProtoDevice.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(device_);
							device_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00002000;
						break;
					}
					case 120:{
						bitField0_ |= 0x00004000;
						failTimes_ = input.readInt32();
						break;
					}
					case 128:{
						bitField0_ |= 0x00008000;
						ifCheck_ = input.readInt32();
						break;
					}
					case 136:{
						bitField0_ |= 0x00010000;
						realEventTime_ = input.readInt64();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return EventMsg.internal_static_ProtoEventMsg_descriptor;
		}
		
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return EventMsg.internal_static_ProtoEventMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoEventMsg.class,ProtoEventMsg.Builder.class);
		}
		
		public static Parser<ProtoEventMsg> PARSER = new AbstractParser<ProtoEventMsg>() {
			@Override
			public ProtoEventMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new ProtoEventMsg(input, extensionRegistry); 
			}
		};
			
		@Override
		public Parser<ProtoEventMsg> getParserForType() {
			return PARSER;
		}
		
		private int bitField0_;
		public static final int LOGID_FIELD_NUMBER = 1;
		private Object logId_;
		
		@Override
		public boolean hasLogId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		@Override
		public String getLogId() {
			Object ref = logId_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				com.google.protobuf.ByteString bs = 
						(com.google.protobuf.ByteString)ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					logId_ = s;
				}
				return s;
			}
		}
		
		@Override
		public ByteString getLogIdBytes() {
			Object ref = logId_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				logId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		
		public static final int LOGSESSIONID_FIELD_NUMBER = 2;
		private long logSessionId_;
		
		@Override
		public boolean hasLogSessionId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		
		@Override
		public long getLogSessionId() {
			return logSessionId_;
		}
		
		public static final int LOGRN_FIELD_NUMBER = 3;
		private int logRn_;
		
		@Override
		public boolean hasLogRn() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		
		@Override
		public int getLogRn() {
			return logRn_;
		}
		
		public static final int LOGFLUSHTIME_FIELD_NUMBER = 4;
		private long logFlushTime_; 
		
		@Override
		public boolean hasLogFlushTime() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		
		@Override
		public long getLogFlushTime() {
			return logFlushTime_;
		}
		
		public static final int ORIONVER_FIELD_NUMBER = 5;
		private Object orionVer_;
		
		@Override
		public boolean hasOrionVer() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}
		
		@Override
		public String getOrionVer() {
			Object ref = orionVer_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					orionVer_ = s;
				}
				return s;
			}
		}
		
		@Override
		public ByteString getOrionVerBytes() {
			Object ref = orionVer_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				orionVer_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		
		public static final int DEBUG_FIELD_NUMBER = 6;
		private int debug_;
		
		@Override
		public boolean hasDebug() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}
		
		@Override
		public int getDebug() {
			return debug_;
		}
		
		public static final int EVENTNAME_FIELD_NUMBER = 7;
		private Object eventName_;
		
		@Override
		public boolean hasEventName() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}
		
		@Override
		public String getEventName() {
			Object ref = eventName_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					eventName_ = s;
				}
				return s;
			}
		}
		
		@Override
		public ByteString getEventNameBytes() {
			Object ref = eventName_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				eventName_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		
		public static final int EVENTTIME_FIELD_NUMBER = 8;
		private long eventTime_;
		
		@Override
		public boolean hasEventTime() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}
		
		@Override
		public long getEventTime() {
			return eventTime_;
		}
		
		public static final int SERVERTIME_FIELD_NUMBER = 9;
		private long serverTime_;
		
		@Override
		public boolean hasServerTime() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}
		
		@Override
		public long getServerTime() {
			return serverTime_;
		}
		
		public static final int EVENT_FIELD_NUMBER = 10;
		private Object event_;
		
		@Override
		public boolean hasEvent() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}
		
		@Override
		public String getEvent() {
			Object ref = event_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					event_ = s;
				}
				return s;
			}
		}
		
		@Override
		public ByteString getEventBytes() {
			Object ref = event_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				event_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}
		
		public static final int CP_FIELD_NUMBER = 11;
		private com.evlato.orion.core.proto.Cp.ProtoCp cp_;
		
		@Override
		public boolean hasCp() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}
		
		@Override
		public com.evlato.orion.core.proto.Cp.ProtoCp getCp() {
			return cp_;
		}
		
		@Override
		public com.evlato.orion.core.proto.Cp.ProtoCpOrBuilder getCpOrBuilder() {
			return cp_;
		}
		
		public static final int PUBLISH_FIELD_NUMBER = 12;
		private com.lanrelor.reunion.orion.proto.Publish.ProtoPublish publish_;
		
		@Override
		public boolean hasPublish() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}
		
		@Override
		public com.lanrelor.reunion.orion.proto.Publish.ProtoPublish getPublish() {
			return publish_;
		}
		
		@Override
		public com.lanrelor.reunion.orion.proto.Publish.ProtoPublishOrBuilder getPublishOrBuilder() {
			return publish_;
		}
		
		public static final int AD_FIELD_NUMBER = 13;
		private com.lanrelor.reunion.orion.proto.Ad.ProtoAd ad_;
		
		@Override
		public boolean hasAd() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}
		
		@Override
		public com.lanrelor.reunion.orion.proto.Ad.ProtoAd getAd() {
			return ad_;
		}
		
		@Override
		public com.lanrelor.reunion.orion.proto.Ad.ProtoAdOrBuilder getAdOrBuilder() {
			return ad_;
		}
		
		public static final int DEVICE_FIELD_NUMBER = 14;
		private com.evlato.orion.core.proto.Device.ProtoDevice device_;
		
		
		public boolean hasDevice() {
			return ((bitField0_ & 0x00002000) == 0x00002000);
		}
		
		@Override
		public com.evlato.orion.core.proto.Device.ProtoDevice getDevice() {
			return device_;
		}
		
		@Override
		public com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder getDeviceOrBuilder() {
			return device_;
		}
		
		public static final int FAILTIMES_FIELD_NUMBER = 15;
		private int failTimes_;
		
		@Override
		public boolean hasFailTimes() {
			return ((bitField0_ & 0x00004000) == 0x00004000);
		}
		
		@Override
		public int getFailTimes() {
			return failTimes_;
		}
		
		public static final int IFCHECK_FIELD_NUMBER = 16;
		private int ifCheck_;
		
		@Override
		public boolean hasIfCheck() {
			return ((bitField0_ & 0x00008000) == 0x00008000);
		}
		
		@Override
		public int getIfCheck() {
			return ifCheck_;
		}
		
		public static final int REALEVENTTIME_FIELD_NUMBER = 17;
		private long realEventTime_;
		
		public boolean hasRealEventTime() {
			return ((bitField0_ & 0x00010000) == 0x00010000);
		}
		
		@Override
		public long getRealEventTime() {
			return realEventTime_;
		}
		
		private void initFields() {
			logId_ = "";
			logSessionId_ = 0L;
			logRn_ = 0;
			logFlushTime_ = 0L;
			orionVer_ = "";
			debug_ = 0;
			eventName_ = "";
			eventTime_ = 0L;
			serverTime_ = 0L;
			event_ = "";
			cp_ = com.evlato.orion.core.proto.Cp.ProtoCp.getDefaultInstance();
			publish_ = com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.getDefaultInstance();
			ad_ = com.lanrelor.reunion.orion.proto.Ad.ProtoAd.getDefaultInstance();
			device_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance();
			
			failTimes_ = 0;
			ifCheck_ = 0;
			realEventTime_ = 0L;
		}
		
		private byte memoizedIsInitialized = -1;
		
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}
			
			if (!hasLogId()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasLogSessionId()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasLogRn()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasLogFlushTime()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasOrionVer()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasDebug()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasEventName()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasEventTime()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasEvent()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasCp()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!hasDevice()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (!getCp().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			if (hasPublish()) {
				if (!getPublish().isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			
			if (hasAd()) {
				if (!getAd().isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			
			if (!getDevice().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(1, getLogIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeInt64(2, logSessionId_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(3, logRn_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeInt64(4, logFlushTime_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(5, getOrionVerBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeInt32(6, debug_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeBytes(7, getEventNameBytes());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeInt64(8, eventTime_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeInt64(9, serverTime_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeBytes(10, getEventBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeMessage(11, cp_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeMessage(12, publish_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				output.writeMessage(13, ad_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				output.writeMessage(14, device_);
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				output.writeInt32(15, failTimes_);
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				output.writeInt32(16, ifCheck_);
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				output.writeInt64(17, realEventTime_);
			}
			
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeBytesSize(1, getLogIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeInt64Size(2, logSessionId_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeInt32Size(3, logRn_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeInt64Size(4, logFlushTime_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeBytesSize(5, getOrionVerBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeInt32Size(6, debug_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += CodedOutputStream.computeBytesSize(7, getEventNameBytes());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += CodedOutputStream.computeInt64Size(8, eventTime_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += CodedOutputStream.computeInt64Size(9, serverTime_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += CodedOutputStream.computeBytesSize(10, getEventBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += CodedOutputStream.computeMessageSize(11, cp_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += CodedOutputStream.computeMessageSize(12, publish_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				size += CodedOutputStream.computeMessageSize(13, ad_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				size += CodedOutputStream.computeMessageSize(14, device_);
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				size += CodedOutputStream.computeInt32Size(15, failTimes_);
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				size += CodedOutputStream.computeInt32Size(16, ifCheck_);
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				size += CodedOutputStream.computeInt64Size(17, realEventTime_);
			}
			
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}
		
		public static ProtoEventMsg parseFrom(com.google.protobuf.ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		
		public static ProtoEventMsg parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ProtoEventMsg parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		
		public static ProtoEventMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ProtoEventMsg parseFrom(java.io.InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}
		
		public static ProtoEventMsg parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static ProtoEventMsg parseDelimitedFrom(java.io.InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ProtoEventMsg parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static ProtoEventMsg parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}
		
		public static ProtoEventMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder() {
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}
		
		public static Builder newBuilder(ProtoEventMsg prototype) {
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ProtoEventMsgOrBuilder {
			
			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return EventMsg.internal_static_ProtoEventMsg_descriptor;
			}
			
			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return EventMsg.internal_static_ProtoEventMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoEventMsg.class, Builder.class);
			}
			
			private Builder() {
				maybeForceBuilderInitialization();
			}
			
			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getCpFieldBuilder();
					getPublishFieldBuilder();
					getAdFieldBuilder();
					getDeviceFieldBuilder();
				}
			}
			
			private static Builder create() {
				return new Builder();
			}
			
			@Override
			public Builder clear() {
				super.clear();
				logId_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				logSessionId_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000002);
				logRn_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				logFlushTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000008);
				orionVer_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				debug_ = 0;
				bitField0_ = (bitField0_ & ~0x00000020);
				eventName_ = "";
				bitField0_ = (bitField0_ & ~0x00000040);
				eventTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000080);
				serverTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000100);
				event_ = "";
				bitField0_ = (bitField0_ & ~0x00000200);
				if (cpBuilder_ == null) {
					cp_ = com.evlato.orion.core.proto.Cp.ProtoCp.getDefaultInstance();
				} else {
					cpBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000400);
				if (publishBuilder_ == null) {
					publish_ = com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.getDefaultInstance();
				} else {
					publishBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000800);
				if (adBuilder_ == null) {
					ad_ = com.lanrelor.reunion.orion.proto.Ad.ProtoAd.getDefaultInstance();
				} else {
					adBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00001000);
				if (deviceBuilder_ == null) {
					device_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance();
				} else {
					deviceBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00002000);
				failTimes_ = 0;
				bitField0_ = (bitField0_ & ~0x00004000);
				ifCheck_ = 0;
				bitField0_ = (bitField0_ & ~0x00008000);
				realEventTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00010000);
				return this;
			}
			
			@Override
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return EventMsg.internal_static_ProtoEventMsg_descriptor;
			}
			
			@Override
			public ProtoEventMsg getDefaultInstanceForType() {
				return ProtoEventMsg.getDefaultInstance();
			}
			
			@Override
			public ProtoEventMsg build() {
				ProtoEventMsg result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			@Override
			public ProtoEventMsg buildPartial() {
				ProtoEventMsg result = new ProtoEventMsg(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0x00000000;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.logId_ = logId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.logSessionId_ = logSessionId_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.logRn_ = logRn_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.logFlushTime_ = logFlushTime_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.orionVer_ = orionVer_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.debug_ = debug_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.eventName_ = eventName_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.eventTime_ = eventTime_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.serverTime_ = serverTime_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.event_ = event_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				if (cpBuilder_ == null) {
					result.cp_ = cp_;
				} else {
					result.cp_ = cpBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				if (publishBuilder_ == null) {
					result.publish_ = publish_;
				} else {
					result.publish_ = publishBuilder_.build();
				}
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				if (adBuilder_ == null) {
					result.ad_ = ad_;
				} else {
					result.ad_ = adBuilder_.build();
				}
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00002000;
				}
				if (deviceBuilder_ == null) {
					result.device_ = device_;
				} else {
					result.device_ = deviceBuilder_.build();
				}
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00004000;
				}
				result.failTimes_ = failTimes_;
				if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
					to_bitField0_ |= 0x00008000;
				}
				result.ifCheck_ = ifCheck_;
				if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
					to_bitField0_ |= 0x00010000;
				}
				result.realEventTime_ = realEventTime_;
				
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof ProtoEventMsg) {
					return mergeFrom((ProtoEventMsg) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}
			
			public Builder mergeFrom(ProtoEventMsg other) {
				if (other == ProtoEventMsg.getDefaultInstance()) {
					return this;
				}
				if (other.hasLogId()) {
					bitField0_ |= 0x00000001;
					logId_ = other.logId_;
					onChanged();
				}
				if (other.hasLogSessionId()) {
					setLogSessionId(other.getLogSessionId());
				}
				if (other.hasLogRn()) {
					setLogRn(other.getLogRn());
				}
				if (other.hasLogFlushTime()) {
					setLogFlushTime(other.getLogFlushTime());
				}
				if (other.hasOrionVer()) {
					bitField0_ |= 0x00000010;
					orionVer_ = other.orionVer_;
					onChanged();
				}
				if (other.hasDebug()) {
					setDebug(other.getDebug());
				}
				if (other.hasEventName()) {
					bitField0_ |= 0x00000040;
					eventName_ = other.eventName_;
					onChanged();
				}
				if (other.hasEventTime()) {
					setEventTime(other.getEventTime());
				}
				if (other.hasServerTime()) {
					setServerTime(other.getServerTime());
				}
				if (other.hasEvent()) {
					bitField0_ |= 0x00000200;
					event_ = other.event_;
					onChanged();
				}
				if (other.hasCp()) {
					mergeCp(other.getCp());
				}
				if (other.hasPublish()) {
					mergePublish(other.getPublish());
				}
				if (other.hasAd()) {
					mergeAd(other.getAd());
				}
				if (other.hasDevice()) {
					mergeDevice(other.getDevice());
				}
				if (other.hasFailTimes()) {
					setFailTimes(other.getFailTimes());
				}
				if (other.hasIfCheck()) {
					setIfCheck(other.getIfCheck());
				}
				if (other.hasRealEventTime()) {
					setRealEventTime(other.getRealEventTime());
				}
				
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			@Override
			public final boolean isInitialized() {
				if (!hasLogId()) {
					
					return false;
				}
				
				if (!hasLogSessionId()) {
					
					return false;
				}
				
				if (!hasLogRn()) {
					
					return false;
				}
				
				if (!hasLogFlushTime()) {
					
					return false;
				}
				
				if (!hasOrionVer()) {
					
					return false;
				}
				
				if (!hasDebug()) {
					
					return false;
				}
				
				if (!hasEventName()) {
					
					return false;
				}
				
				if (!hasEventTime()) {
					
					return false;
				}
				
				if (!hasEvent()) {
					
					return false;
				}
				
				if (!hasCp()) {
					
					return false;
				}
				
				if (!hasDevice()) {
					
					return false;
				}
				
				if (!getCp().isInitialized()) {
					
					return false;
				}
				
				if (hasPublish()) {
					if (!getPublish().isInitialized()) {
						
						return false;
					}
				}
				
				if (hasAd()) {
					if (!getAd().isInitialized()) {
						
						return false;
					}
				}
				
				if (!getDevice().isInitialized()) {
					
					return false;
				}
				
				return true;
			}
			
			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				
				ProtoEventMsg parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ProtoEventMsg) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			private int bitField0_;		
			private Object logId_ = "";
			
			public boolean hasLogId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			public String getLogId() {
				Object ref = logId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					logId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			
			public ByteString getLogIdBytes() {
				Object ref = logId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					logId_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			
			public Builder setLogId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				logId_ = value;
				onChanged();
				return this;
			}
			
			public Builder setLogIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				logId_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearLogId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				logId_ = getDefaultInstance().getLogId();
				onChanged();
				return this;
			}
			
			private long logSessionId_;		
			public boolean hasLogSessionId() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			
			public long getLogSessionId() {
				return logSessionId_;
			}
			
			public Builder setLogSessionId(long value) {
				bitField0_ |= 0x00000002;
				logSessionId_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearLogSessionId() {
				bitField0_ = (bitField0_ & ~0x00000002);
				logSessionId_ = 0L;
				onChanged();
				return this;
			}
			
			private int logRn_;
			
			public boolean hasLogRn() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			
			public int getLogRn() {
				return logRn_;
			}
			
			public Builder setLogRn(int value) {
				bitField0_ |= 0x00000004;
				logRn_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearLogRn() {
				bitField0_ = (bitField0_ & ~0x00000004);
				logRn_ = 0;
				onChanged();
				return this;
			}
			
			private long logFlushTime_;
			
			public boolean hasLogFlushTime() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
			
			public long getLogFlushTime() {
				return logFlushTime_;
			}
			
			public Builder setLogFlushTime(long value) {
				bitField0_ |= 0x00000008;
				logFlushTime_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearLogFlushTime() {
				bitField0_ = (bitField0_ & ~0x00000008);
				logFlushTime_ = 0L;
				onChanged();
				return this;
			}
			
			private Object orionVer_ = "";
			
			public boolean hasOrionVer() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}
			
			public String getOrionVer() {
				Object ref = orionVer_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					orionVer_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			
			public ByteString getOrionVerBytes() {
				Object ref = orionVer_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					orionVer_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			
			public Builder setOrionVer(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				orionVer_ = value;
				onChanged();
				return this;
			}
			
			public Builder setOrionVerBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				orionVer_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearOrionVer() {
				bitField0_ = (bitField0_ & ~0x00000010);
				orionVer_ = getDefaultInstance().getOrionVer();
				onChanged();
				return this;
			}
			
			private int debug_;
			
			public boolean hasDebug() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}
			
			public int getDebug() {
				return debug_;
			}
			
			public Builder setDebug(int value) {
				bitField0_ |= 0x00000020;
				debug_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearDebug() {
				bitField0_ = (bitField0_ & ~0x00000020);
				debug_ = 0;
				onChanged();
				return this;
			}
			
			private Object eventName_ = "";
			
			public boolean hasEventName() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}
			
			public String getEventName() {
				Object ref = eventName_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					eventName_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			
			public ByteString getEventNameBytes() {
				Object ref = eventName_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					eventName_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			
			public Builder setEventName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				eventName_ = value;
				onChanged();
				return this;
			}
			
			public Builder setEventNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				eventName_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearEventName() {
				bitField0_ = (bitField0_ & ~0x00000040);
				eventName_ = getDefaultInstance().getEventName();
				onChanged();
				return this;
			}
			
			private long eventTime_;
			
			public boolean hasEventTime() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}
			
			public long getEventTime() {
				return eventTime_;
			}
			
			public Builder setEventTime(long value) {
				bitField0_ |= 0x00000080;
				eventTime_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearEventTime() {
				bitField0_ = (bitField0_ & ~0x00000080);
				eventTime_ = 0L;
				onChanged();
				return this;
			}
			
			private long serverTime_;
			
			public boolean hasServerTime() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}
			
			public long getServerTime() {
				return serverTime_;
			}
			
			public Builder setServerTime(long value) {
				bitField0_ |= 0x00000100;
				serverTime_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearServerTime() {
				bitField0_ = (bitField0_ & ~0x00000100);
				serverTime_ = 0L;
				onChanged();
				return this;
			}
			
			private Object event_ = "";
			
			public boolean hasEvent() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}
			
			public String getEvent() {
				Object ref = event_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					event_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			
			public ByteString getEventBytes() {
				Object ref = event_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					event_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			
			public Builder setEvent(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				event_ = value;
				onChanged();
				return this;
			}
			
			public Builder setEventBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				event_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearEvent() {
				bitField0_ = (bitField0_ & ~0x00000200);
				event_ = getDefaultInstance().getEvent();
				onChanged();
				return this;
			}
			
			private com.evlato.orion.core.proto.Cp.ProtoCp cp_ = com.evlato.orion.core.proto.Cp.ProtoCp.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<com.evlato.orion.core.proto.Cp.ProtoCp, com.evlato.orion.core.proto.Cp.ProtoCp.Builder, com.evlato.orion.core.proto.Cp.ProtoCpOrBuilder> cpBuilder_;
			
			public boolean hasCp() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}
			
			public com.evlato.orion.core.proto.Cp.ProtoCp getCp() {
				if (cpBuilder_ == null) {
					return cp_;
				} else {
					return cpBuilder_.getMessage();
				}
			}
			
			public Builder setCp(com.evlato.orion.core.proto.Cp.ProtoCp value) {
				if (cpBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					cp_ = value;
					onChanged();
				} else {
					cpBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000400;
				return this;
			}
			
			public Builder setCp(com.evlato.orion.core.proto.Cp.ProtoCp.Builder builderForValue) {
				if (cpBuilder_ == null) {
					cp_ = builderForValue.build();
					onChanged();
				} else {
					cpBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000400;
				return this;
			}
			
			public Builder mergeCp(com.evlato.orion.core.proto.Cp.ProtoCp value) {
				if (cpBuilder_ == null) {
					if (((bitField0_ & 0x00000400) == 0x00000400) && cp_ != com.evlato.orion.core.proto.Cp.ProtoCp.getDefaultInstance()) {
						cp_ = com.evlato.orion.core.proto.Cp.ProtoCp.newBuilder(cp_).mergeFrom(value).buildPartial();
					} else {
						cp_ = value;
					}
					onChanged();
				} else {
					cpBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000400;
				return this;
			}
			
			public Builder clearCp() {
				if (cpBuilder_ == null) {
					cp_ = com.evlato.orion.core.proto.Cp.ProtoCp.getDefaultInstance();
					onChanged();
				} else {
					cpBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000400);
				return this;
			}
			
			public com.evlato.orion.core.proto.Cp.ProtoCp.Builder getCpBuilder() {
				bitField0_ |= 0x00000400;
				onChanged();
				return getCpFieldBuilder().getBuilder();
			}
			
			public com.evlato.orion.core.proto.Cp.ProtoCpOrBuilder getCpOrBuilder() {
				if (cpBuilder_ != null) {
					return cpBuilder_.getMessageOrBuilder();
				} else {
					return cp_;
				}
			}
			
			private com.google.protobuf.SingleFieldBuilder<com.evlato.orion.core.proto.Cp.ProtoCp, com.evlato.orion.core.proto.Cp.ProtoCp.Builder, com.evlato.orion.core.proto.Cp.ProtoCpOrBuilder> getCpFieldBuilder() {
				if (cpBuilder_ == null) {
					cpBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.evlato.orion.core.proto.Cp.ProtoCp, com.evlato.orion.core.proto.Cp.ProtoCp.Builder, com.evlato.orion.core.proto.Cp.ProtoCpOrBuilder>(cp_, getParentForChildren(), isClean());
					cp_ = null;
				}
				
				return cpBuilder_;
			}
			
			private com.lanrelor.reunion.orion.proto.Publish.ProtoPublish publish_ = com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.getDefaultInstance();
			
			private com.google.protobuf.SingleFieldBuilder<com.lanrelor.reunion.orion.proto.Publish.ProtoPublish, com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.Builder, com.lanrelor.reunion.orion.proto.Publish.ProtoPublishOrBuilder> publishBuilder_;
			
			public boolean hasPublish() {
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}
			
			public com.lanrelor.reunion.orion.proto.Publish.ProtoPublish getPublish() {
				if (publishBuilder_ == null) {
					return publish_;
				} else {
					return publishBuilder_.getMessage();
				}
			}
			
			public Builder setPublish(com.lanrelor.reunion.orion.proto.Publish.ProtoPublish value) {
				if (publishBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					publish_ = value;
					onChanged();
				} else {
					publishBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000800;
				return this;
			}
			
			public Builder setPublish(com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.Builder builderForValue) {
				if (publishBuilder_ == null) {
					publish_ = builderForValue.build();
					onChanged();
				} else {
					publishBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000800;
				return this;
			}
			
			public Builder mergePublish(com.lanrelor.reunion.orion.proto.Publish.ProtoPublish value) {
				if (publishBuilder_ == null) {
					if (((bitField0_ & 0x00000800) == 0x00000800) && publish_ != com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.getDefaultInstance()) {
						publish_ = com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.newBuilder(publish_).mergeFrom(value).buildPartial();
					} else {
						publish_ = value;
					}
					onChanged();
				} else {
					publishBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000800;
				return this;
			}
			
			public Builder clearPublish() {
				if (publishBuilder_ == null) {
					publish_ = com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.getDefaultInstance();
					onChanged();
				} else {
					publishBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000800);
				return this;
			}
			
			public com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.Builder getPublishBuilder() {
				bitField0_ |= 0x00000800;
				onChanged();
				return getPublishFieldBuilder().getBuilder();
			}
			
			public com.lanrelor.reunion.orion.proto.Publish.ProtoPublishOrBuilder getPublishOrBuilder() {
				if (publishBuilder_ != null) {
					return publishBuilder_.getMessageOrBuilder();
				} else {
					return publish_;
				}
			}
			
			private com.google.protobuf.SingleFieldBuilder<com.lanrelor.reunion.orion.proto.Publish.ProtoPublish, com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.Builder, com.lanrelor.reunion.orion.proto.Publish.ProtoPublishOrBuilder> getPublishFieldBuilder() {
				if (publishBuilder_ == null) {
					publishBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.lanrelor.reunion.orion.proto.Publish.ProtoPublish, com.lanrelor.reunion.orion.proto.Publish.ProtoPublish.Builder, com.lanrelor.reunion.orion.proto.Publish.ProtoPublishOrBuilder>(publish_, getParentForChildren(), isClean());
					publish_ = null;
				}
				
				return publishBuilder_;
			}
			
			private com.lanrelor.reunion.orion.proto.Ad.ProtoAd ad_ = com.lanrelor.reunion.orion.proto.Ad.ProtoAd.getDefaultInstance();
			
			private com.google.protobuf.SingleFieldBuilder<com.lanrelor.reunion.orion.proto.Ad.ProtoAd, com.lanrelor.reunion.orion.proto.Ad.ProtoAd.Builder, com.lanrelor.reunion.orion.proto.Ad.ProtoAdOrBuilder> adBuilder_;
			
			public boolean hasAd() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}
			
			public com.lanrelor.reunion.orion.proto.Ad.ProtoAd getAd() {
				if (adBuilder_ == null) {
					return ad_;
				} else {
					return adBuilder_.getMessage();
				}
			}
			
			public Builder setAd(com.lanrelor.reunion.orion.proto.Ad.ProtoAd value) {
				if (adBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ad_ = value;
					onChanged();
				} else {
					adBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00001000;
				return this;
			}
			
			public Builder setAd(com.lanrelor.reunion.orion.proto.Ad.ProtoAd.Builder builderForValue) {
				if (adBuilder_ == null) {
					ad_ = builderForValue.build();
					onChanged();
				} else {
					adBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00001000;
				return this;
			}
			
			public Builder mergeAd(com.lanrelor.reunion.orion.proto.Ad.ProtoAd value) {
				if (adBuilder_ == null) {
					if (((bitField0_ & 0x00001000) == 0x00001000) && ad_ != com.lanrelor.reunion.orion.proto.Ad.ProtoAd.getDefaultInstance()) {
						ad_ = com.lanrelor.reunion.orion.proto.Ad.ProtoAd.newBuilder(ad_).mergeFrom(value).buildPartial();
					} else {
						ad_ = value;
					}
					onChanged();
				} else {
					adBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00001000;
				return this;
			}
			
			public Builder clearAd() {
				if (adBuilder_ == null) {
					ad_ = com.lanrelor.reunion.orion.proto.Ad.ProtoAd.getDefaultInstance();
					onChanged();
				} else {
					adBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00001000);
				return this;
			}
			
			public com.lanrelor.reunion.orion.proto.Ad.ProtoAd.Builder getAdBuilder() {
				bitField0_ |= 0x00001000;
				onChanged();
				return getAdFieldBuilder().getBuilder();
			}
			
			public com.lanrelor.reunion.orion.proto.Ad.ProtoAdOrBuilder getAdOrBuilder() {
				if (adBuilder_ != null) {
					return adBuilder_.getMessageOrBuilder();
				} else {
					return ad_;
				}
			}
			
			private com.google.protobuf.SingleFieldBuilder<com.lanrelor.reunion.orion.proto.Ad.ProtoAd, com.lanrelor.reunion.orion.proto.Ad.ProtoAd.Builder, com.lanrelor.reunion.orion.proto.Ad.ProtoAdOrBuilder> getAdFieldBuilder() {
				if (adBuilder_ == null) {
					adBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.lanrelor.reunion.orion.proto.Ad.ProtoAd, com.lanrelor.reunion.orion.proto.Ad.ProtoAd.Builder, com.lanrelor.reunion.orion.proto.Ad.ProtoAdOrBuilder>(ad_, getParentForChildren(), isClean());
					ad_ = null;
				}
				
				return adBuilder_;
			}
			
			private com.evlato.orion.core.proto.Device.ProtoDevice device_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilder<com.evlato.orion.core.proto.Device.ProtoDevice, com.evlato.orion.core.proto.Device.ProtoDevice.Builder, com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder> deviceBuilder_;
			
			public boolean hasDevice() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}
			
			public com.evlato.orion.core.proto.Device.ProtoDevice getDevice() {
				if (deviceBuilder_ == null) {
					return device_;
				} else {
					return deviceBuilder_.getMessage();
				}
			}
			
			public Builder setDevice(com.evlato.orion.core.proto.Device.ProtoDevice value) {
				if (deviceBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					device_ = value;
					onChanged();
				} else {
					deviceBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00002000;
				return this;
			}
			
			public Builder setDevice(com.evlato.orion.core.proto.Device.ProtoDevice.Builder builderForValue) {
				if (deviceBuilder_ == null) {
					device_ = builderForValue.build();
					onChanged();
				} else {
					deviceBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00002000;
				return this;
			}
			
			public Builder mergeDevice(com.evlato.orion.core.proto.Device.ProtoDevice value) {
				if (deviceBuilder_ == null) {
					if (((bitField0_ & 0x00002000) == 0x00002000) && device_ != com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance()) {
						device_ = com.evlato.orion.core.proto.Device.ProtoDevice.newBuilder(device_).mergeFrom(value).buildPartial();
					} else {
						device_ = value;
					}
					onChanged();
				} else {
					deviceBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00002000;
				return this;
			}
			
			public Builder clearDevice() {
				if (deviceBuilder_ == null) {
					device_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance();
					onChanged();
				} else {
					deviceBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00002000);
				return this;
			}
			
			public com.evlato.orion.core.proto.Device.ProtoDevice.Builder getDeviceBuilder() {
				bitField0_ |= 0x00002000;
				onChanged();
				return getDeviceFieldBuilder().getBuilder();
			}
			
			public com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder getDeviceOrBuilder() {
				if (deviceBuilder_ != null) {
					return deviceBuilder_.getMessageOrBuilder();
				} else {
					return device_;
				}
			}
			
			private com.google.protobuf.SingleFieldBuilder<com.evlato.orion.core.proto.Device.ProtoDevice, com.evlato.orion.core.proto.Device.ProtoDevice.Builder, com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder> getDeviceFieldBuilder() {
				if (deviceBuilder_ == null) {
					deviceBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.evlato.orion.core.proto.Device.ProtoDevice, com.evlato.orion.core.proto.Device.ProtoDevice.Builder, com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder>(device_, getParentForChildren(), isClean());
					device_ = null;
				}
				
				return deviceBuilder_;
			}
			
			private int failTimes_;
			
			public boolean hasFailTimes() {
				return ((bitField0_ & 0x00004000) == 0x00004000);
			}
			
			public int getFailTimes() {
				return failTimes_;
			}
			
			public Builder setFailTimes(int value) {
				bitField0_ |= 0x00004000;
				failTimes_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearFailTimes() {
				bitField0_ = (bitField0_ & ~0x00004000);
				failTimes_ = 0;
				onChanged();
				return this;
			}
			
			private int ifCheck_;
			
			public boolean hasIfCheck() {
				return ((bitField0_ & 0x00008000) == 0x00008000);
			}
			
			public int getIfCheck() {
				return ifCheck_;
			}
			
			public Builder setIfCheck(int value) {
				bitField0_ |= 0x00008000;
				ifCheck_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearIfCheck() {
				bitField0_ = (bitField0_ & ~0x00008000);
				ifCheck_ = 0;
				onChanged();
				return this;
			}
			
			private long realEventTime_;
			
			public boolean hasRealEventTime() {
				return ((bitField0_ & 0x00010000) == 0x00010000);
			}
			
			public long getRealEventTime() {
				return realEventTime_;
			}
			
			public Builder setRealEventTime(long value) {
				bitField0_ |= 0x00010000;
				realEventTime_ = value;
				onChanged();
				return this;
			}
			
			public Builder clearRealEventTime() {
				bitField0_ = (bitField0_ & ~0x00010000);
				realEventTime_ = 0L;
				onChanged();
				return this;
			}
		}
	}
	
	public interface ProtoEventMsgOrBuilder extends MessageOrBuilder {
		boolean hasLogId();
		String getLogId();
		ByteString getLogIdBytes();
		
		boolean hasLogSessionId();
		long getLogSessionId();
		
		boolean hasLogRn();
		int getLogRn();
		
		boolean hasLogFlushTime();
		long getLogFlushTime();
		
		boolean hasOrionVer();
		String getOrionVer();
		ByteString getOrionVerBytes();
		
		
		boolean hasDebug();
		int getDebug();
		
		boolean hasEventName();
		String getEventName();
		ByteString getEventNameBytes();
		
		boolean hasEventTime();
		long getEventTime();
		
		boolean hasServerTime();
		long getServerTime();
		
		boolean hasEvent();
		String getEvent();
		ByteString getEventBytes();
		
		boolean hasCp();
		com.evlato.orion.core.proto.Cp.ProtoCp getCp();
		com.evlato.orion.core.proto.Cp.ProtoCpOrBuilder getCpOrBuilder();
		
		boolean hasPublish();
		com.lanrelor.reunion.orion.proto.Publish.ProtoPublish getPublish();
		com.lanrelor.reunion.orion.proto.Publish.ProtoPublishOrBuilder getPublishOrBuilder();
		
		boolean hasAd();
		com.lanrelor.reunion.orion.proto.Ad.ProtoAd getAd();
		com.lanrelor.reunion.orion.proto.Ad.ProtoAdOrBuilder getAdOrBuilder();
		
		boolean hasDevice();
		com.evlato.orion.core.proto.Device.ProtoDevice getDevice();
		com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder getDeviceOrBuilder();
		
		boolean hasFailTimes();
		int getFailTimes();
		
		boolean hasIfCheck();
		int getIfCheck();
		
		boolean hasRealEventTime();
		long getRealEventTime();
	}
	
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}
	
	private static com.google.protobuf.Descriptors.Descriptor internal_static_ProtoEventMsg_descriptor;
	
	private static GeneratedMessage.FieldAccessorTable internal_static_ProtoEventMsg_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	
	static {
		
		String[] descriptorData = {
				"\n" +
				"\u001aproto/orion/eventmsg.proto\u001a\u0014proto/orion/cp.proto\u001a\u0019proto/orion/publish.proto\u001a\u0014proto/orion/ad.proto\u001a\u0018proto/orion/device.proto\"\u00e8\u0002\n" +
				"\rProtoEventMsg\u0012\r\n" +
				"\u0005logId\u0018\u0001 \u0002(\t\u0012\u0014\n" +
				"\flogSessionId\u0018\u0002 \u0002(\u0003\u0012\r\n" +
				"\u0005logRn\u0018\u0003 \u0002(\u0005\u0012\u0014\n" +
				"\flogFlushTime\u0018\u0004 \u0002(\u0003\u0012\u0010\n" +
				"\borionVer\u0018\u0005 \u0002(\t\u0012\r\n" +
				"\u0005debug\u0018\u0006 \u0002(\u0005\u0012\u0011\n" +
				"\teventName\u0018\u0007 \u0002(\t\u0012\u0011\n" +
				"\teventTime\u0018\b \u0002(\u0003\u0012\u0012\n" +
				"\nserverTime\u0018\t \u0001(\u0003\u0012\r\n" +
				"\u0005event\u0018\n" +
				" \u0002(\t\u0012\u0014\n" +
				"\u0002cp\u0018\u000b \u0002(\u000b2\b.ProtoCp\u0012\u001e\n" +
				"\u0007publish\u0018\f \u0001(\u000b2\r.ProtoPublish\u0012\u0014\n" +
				"\u0002ad\u0018\r \u0001(\u000b2\b.ProtoAd\u0012",
		"\u001c\n" +
				"\u0006device\u0018\u000e \u0002(\u000b2\f.ProtoDevice\u0012\u0011\n" +
				"\tfailTimes\u0018\u000f \u0001(\u0005\u0012\u000f\n" +
				"\u0007ifCheck\u0018\u0010 \u0001(\u0005\u0012\u0015\n" +
				"\rrealEventTime\u0018\u0011 \u0001(\u0003B&\n" +
				"\u001acom.track.orion.core.protoB\bEventMsg"
		};
		
		 com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
					new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner(){

						@Override
						public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
							descriptor = root;
							internal_static_ProtoEventMsg_descriptor = getDescriptor().getMessageTypes().get(0);
							internal_static_ProtoEventMsg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ProtoEventMsg_descriptor, new String[]{"LogId","LogSessionId","LogRn","LogFlushTime",
									"OrionVer","Debug","EventName","EventTime","ServerTime","Event","Cp","Publish",
									"Ad","Device","FailTimes","IfCheck","RealEventTime"});
							return null;
						}
		};
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[] {
						com.evlato.orion.core.proto.Cp.getDescriptor(),
						com.lanrelor.reunion.orion.proto.Publish.getDescriptor(),
						com.lanrelor.reunion.orion.proto.Ad.getDescriptor(),
						com.evlato.orion.core.proto.Device.getDescriptor(),
					}, assigner);
	}
}
