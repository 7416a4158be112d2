/*
 * Fetches one feed entry for a child through a GraphQL query and maps the JSON reply into
 * immutable Java objects. A request starts at Builder or the constructor, which wrap the optional
 * id and the required childId in Variables, and composeRequestBody pairs those variables with
 * QUERY_DOCUMENT. A reply goes through parse to SimpleOperationResponseParser with Data.Mapper,
 * which descends through Feed.Mapper into the mappers for likes, comments, album style, images and
 * metadata. Metadata is polymorphic: Metadata.Mapper tries nine typed wrappers in a fixed order
 * and falls back to AsMetadataUnion. Each value class pairs a $responseFields table with a mapper
 * and a marshaller that read and write in that table's order.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.fragment.AlbumShareFeedFragment;
import com.obviro.library.api.fragment.CompanionFeedFragment;
import com.obviro.library.api.fragment.GuardianActivityFeedFragment;
import com.obviro.library.api.fragment.GuardianCollectionFeedFragment;
import com.obviro.library.api.fragment.GuardianHabitFragment;
import com.obviro.library.api.fragment.GuardianTaskFeedFragment;
import com.obviro.library.api.fragment.TeacherActivityFeedFragment;
import com.obviro.library.api.fragment.TeacherCollectionFeedFragment;
import com.obviro.library.api.fragment.TeacherTaskFeedFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Ties the three type parameters together. The parsed data and the wrapped data are both
 * FeedQuery.Data, so wrapData can return its argument, and the variables come from
 * FeedQuery.Variables. An instance fixes its variables at construction and keeps no per-reply
 * state, so one query object can parse any number of replies.
 */
public final class FeedQuery implements Query<FeedQuery.Data, FeedQuery.Data, FeedQuery.Variables> {
  /**
   * Returned unchanged by operationId() and paired with QUERY_DOCUMENT. When the query text
   * changes, this value has to change with it, so that anything that identifies the query by this
   * id still refers to the same text.
   */
  public static final String OPERATION_ID = "0a0b95a10e4156e0fd9f96aca2dd906b44cf02ad4e6df54b1228bb4343c1068c";

  /**
   * Query text sent to the server, shrunk once at class load by QueryDocumentMinifier. It declares
   * $id as an optional ID and $childId as a required ID!, which is why Variables may leave out id
   * but always writes childId. The feed selection lists the same fields, in the same order, as
   * Feed.$responseFields. Metadata selects one named fragment per concrete type, matching the nine
   * typed wrappers. isCollected takes feedId:$id only in TeacherActivityFeedFragment and the
   * MediaFeedFragment family it uses; MediaFragment, ImageFragment and VideoFragment pass childId
   * alone.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query feedQuery($id:ID, $childId:ID!) {\n"
        + "  feed(id:$id, childId:$childId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    typeName\n"
        + "    happenedAt\n"
        + "    createdAt\n"
        + "    visibleType\n"
        + "    isWorksShow\n"
        + "    personalLike {\n"
        + "      __typename\n"
        + "      isLiked\n"
        + "      likeId\n"
        + "    }\n"
        + "    likeList {\n"
        + "      __typename\n"
        + "      id\n"
        + "      creatorId\n"
        + "      creatorName\n"
        + "    }\n"
        + "    commentList {\n"
        + "      __typename\n"
        + "      id\n"
        + "      content\n"
        + "      creatorId\n"
        + "      creatorName\n"
        + "      creatorAvatar\n"
        + "      createdAt\n"
        + "      targetName\n"
        + "    }\n"
        + "    albumPageStyle {\n"
        + "      __typename\n"
        + "      id\n"
        + "      uri\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "        width\n"
        + "        height\n"
        + "        rotation\n"
        + "      }\n"
        + "    }\n"
        + "    metadata {\n"
        + "      __typename\n"
        + "      ... on TeacherActivityFeed {\n"
        + "        ... TeacherActivityFeedFragment\n"
        + "      }\n"
        + "      ... on GuardianActivityFeed {\n"
        + "        ... GuardianActivityFeedFragment\n"
        + "      }\n"
        + "      ... on GuardianCollectionFeed {\n"
        + "        ... GuardianCollectionFeedFragment\n"
        + "      }\n"
        + "      ... on GuardianTaskFeed {\n"
        + "        ... GuardianTaskFeedFragment\n"
        + "      }\n"
        + "      ... on TeacherCollectionFeed {\n"
        + "        ... TeacherCollectionFeedFragment\n"
        + "      }\n"
        + "      ... on TeacherTaskFeed {\n"
        + "        ... TeacherTaskFeedFragment\n"
        + "      }\n"
        + "      ... on AlbumShareFeed {\n"
        + "        ... AlbumShareFeedFragment\n"
        + "      }\n"
        + "      ... on CompanionFeed {\n"
        + "        ... CompanionFeedFragment\n"
        + "      }\n"
        + "      ... on HabitClockGuardianFeed {\n"
        + "        ... GuardianHabitFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherActivityFeedFragment on TeacherActivityFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  content\n"
        + "  count {\n"
        + "    __typename\n"
        + "    value\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    width\n"
        + "    height\n"
        + "    isCollected(childId:$childId, feedId:$id)\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    isCollected(childId:$childId, feedId:$id)\n"
        + "    size\n"
        + "    rotation\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "      width\n"
        + "      height\n"
        + "    }\n"
        + "  }\n"
        + "  isCollected(childId:$childId)\n"
        + "  isRead(childId:$childId)\n"
        + "  title\n"
        + "  showHappenedAt\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFeedFragment\n"
        + "  }\n"
        + "  keywords {\n"
        + "    __typename\n"
        + "    keyword\n"
        + "    link\n"
        + "  }\n"
        + "  aiSearchStatus\n"
        + "  studentAiImages {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "    rotation\n"
        + "    isCollected(childId:$childId, feedId:$id)\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFeedFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFeedFragment\n"
        + "  ... VideoFeedFragment\n"
        + "}\n"
        + "fragment ImageFeedFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  rotation\n"
        + "  isCollected(childId:$childId, feedId:$id)\n"
        + "}\n"
        + "fragment VideoFeedFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  size\n"
        + "  duration\n"
        + "  isCollected(childId:$childId, feedId:$id)\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ... ImageFeedFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianActivityFeedFragment on GuardianActivityFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  content\n"
        + "  count {\n"
        + "    __typename\n"
        + "    value\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  title\n"
        + "  showHappenedAt\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  rotation\n"
        + "  isCollected(childId:$childId)\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  size\n"
        + "  duration\n"
        + "  isCollected(childId:$childId)\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ... ImageFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianCollectionFeedFragment on GuardianCollectionFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "  }\n"
        + "  content\n"
        + "  count {\n"
        + "    __typename\n"
        + "    value\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  sourceFeedId\n"
        + "  title\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianTaskFeedFragment on GuardianTaskFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  completedSortNumber\n"
        + "  content\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  showHappenedAt\n"
        + "  teacherTaskFeed {\n"
        + "    __typename\n"
        + "    audioRequired\n"
        + "    content\n"
        + "    id\n"
        + "    imageRequired\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "    students {\n"
        + "      __typename\n"
        + "      id\n"
        + "      avatarUrl\n"
        + "      name\n"
        + "    }\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "      nickname\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    textRequired\n"
        + "    title\n"
        + "    growthPlanTaskTag {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    videoRequired\n"
        + "    visibleType\n"
        + "    visibleStudentIds\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherCollectionFeedFragment on TeacherCollectionFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "  }\n"
        + "  content\n"
        + "  count {\n"
        + "    __typename\n"
        + "    value\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  sourceFeedId\n"
        + "  title\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherTaskFeedFragment on TeacherTaskFeed {\n"
        + "  __typename\n"
        + "  audioRequired\n"
        + "  content\n"
        + "  id\n"
        + "  isFinished(childId:$childId)\n"
        + "  isExpired\n"
        + "  linkImageUrl\n"
        + "  linkTitle\n"
        + "  linkUrl\n"
        + "  imageRequired\n"
        + "  videoRequired\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "  }\n"
        + "  teacher {\n"
        + "    __typename\n"
        + "    id\n"
        + "    nickname\n"
        + "    name\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  textRequired\n"
        + "  title\n"
        + "  growthPlanTaskTag {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  growthPlanReleaseTask {\n"
        + "    __typename\n"
        + "    extraInfo\n"
        + "    extraInfoLink\n"
        + "    extraInfoLinkText\n"
        + "  }\n"
        + "  visibleType\n"
        + "  visibleStudentIds\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  finishedGuardianTaskFeed(childId:$childId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    typeName\n"
        + "    happenedAt\n"
        + "    createdAt\n"
        + "    visibleType\n"
        + "    metadata {\n"
        + "      __typename\n"
        + "      ... on GuardianTaskFeed {\n"
        + "        audio {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "          duration\n"
        + "        }\n"
        + "        child {\n"
        + "          __typename\n"
        + "          id\n"
        + "          avatarUrl\n"
        + "          name\n"
        + "        }\n"
        + "        completedSortNumber\n"
        + "        content\n"
        + "        creator {\n"
        + "          __typename\n"
        + "          id\n"
        + "          avatarUrl\n"
        + "          nickname\n"
        + "        }\n"
        + "        images {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "          rotation\n"
        + "          height\n"
        + "          width\n"
        + "        }\n"
        + "        showHappenedAt\n"
        + "        teacherTaskFeed {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          content\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AlbumShareFeedFragment on AlbumShareFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  content\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    nickname\n"
        + "    avatarUrl\n"
        + "    id\n"
        + "    studentId\n"
        + "  }\n"
        + "  shareConfig {\n"
        + "    __typename\n"
        + "    value {\n"
        + "      __typename\n"
        + "      ... AlbumShareConfigFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AlbumShareConfigFragment on AlbumShareConfig {\n"
        + "  __typename\n"
        + "  href\n"
        + "  imageUri\n"
        + "}\n"
        + "fragment CompanionFeedFragment on CompanionFeed {\n"
        + "  __typename\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    avatarBorderUrl\n"
        + "    name\n"
        + "  }\n"
        + "  content\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatarUrl\n"
        + "    nickname\n"
        + "    studentId\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    height\n"
        + "    width\n"
        + "  }\n"
        + "  title\n"
        + "  showHappenedAt\n"
        + "  companionInfo: companion {\n"
        + "    __typename\n"
        + "    ... CompanionFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment CompanionFragment on Companion {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  sceneTitle\n"
        + "  ability\n"
        + "  backgroundColor\n"
        + "  h5Url\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianHabitFragment on HabitClockGuardianFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  finishedNumber\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    nickname\n"
        + "    studentId\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  habitClockFeed {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  /**
   * Supplies the value that name() returns. The string matches the operation name declared at the
   * top of QUERY_DOCUMENT, so a rename has to change both places.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "feedQuery";
    }
  };

  /**
   * Built once in the constructor and read by variables(), which the request marshalling uses. It
   * never changes for the life of the query, so one FeedQuery always sends the same id and
   * childId.
   */
  private final FeedQuery.Variables variables;

  /**
   * Entry point for callers that already hold an Input; Builder.build() also ends here. A null
   * argument makes Utils.checkNotNull throw a NullPointerException. The id Input may still be
   * absent or hold a null value, which is how an unset id and an explicit null id are told apart.
   */
  public FeedQuery(Input<String> id, String childId) {
    // Checks the Input wrapper itself, not the value inside it; Input.absent() passes this check.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(childId, "childId == null");
    variables = new FeedQuery.Variables(id, childId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FeedQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. The mapper tree holds only references to its
   * sub-mappers and keeps no per-reply state, so making a fresh one for each parse carries nothing
   * over from an earlier reply.
   */
  @Override
  public ResponseFieldMapper<FeedQuery.Data> responseFieldMapper() {
    return new FeedQuery.Data.Mapper();
  }

  /**
   * Preferred way to create the query when the id is a plain String. The builder turns that String
   * into an Input, and childId is only checked when build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Core parse path that the other three parse overloads call into. SimpleOperationResponseParser
   * reads the JSON from source and runs responseFieldMapper() over it, using scalarTypeAdapters to
   * convert custom scalars such as the CustomType.ID fields.
   */
  @Override
  public Response<FeedQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FeedQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a new okio Buffer so the overload above can read it as a
    // BufferedSource. A reply already held in memory is therefore parsed the same way as a
    // streamed one.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<FeedQuery.Data> parse(BufferedSource source) throws IOException {
    // Supplies ScalarTypeAdapters.DEFAULT for callers that have registered no custom scalar
    // adapters of their own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FeedQuery.Data> parse(ByteString byteString) throws IOException {
    // Same default adapters as the overload above, reached by way of the ByteString-to-Buffer
    // overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Calls the composer with automatic persisted queries off and the query document on. The flags
    // are passed as false and true, in that order.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT, so the ID variables
    // are encoded by the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags straight through to OperationRequestBodyComposer. The two overloads above
    // are this call with false and true fixed.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public FeedQuery.Data wrapData(FeedQuery.Data data) {
    // Returns its argument, because Query is declared here with Data as both the raw type and the
    // wrapped data type.
    return data;
  }

  /**
   * Mutable collector for the two variables. Nothing is validated until build(), so the setters
   * can be called in any order and more than once, and the last call wins.
   */
  public static final class Builder {
    /**
     * Starts absent, so a query built without calling id() or idInput() leaves id out of both
     * valueMap() and the marshalled variables.
     */
    private Input<String> id = Input.absent();

    private String childId;

    Builder() {
    }

    /**
     * Wraps the String with Input.fromNullable, which marks the Input as defined even when the
     * value is null. For example, id(null) sends an explicit null id, while never calling id()
     * leaves the id out.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder childId(String childId) {
      // Stored without a check. A null childId is only caught when build() runs.
      this.childId = childId;
      return this;
    }

    /**
     * For callers that pass an Input they built themselves, including Input.absent() to undo an
     * earlier id(...) call. A null Input is rejected at once, not at build time.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Checks childId first, so a missing childId fails with a message naming it. It then calls the
     * constructor, which checks both values again.
     */
    public FeedQuery build() {
      Utils.checkNotNull(childId, "childId == null");
      return new FeedQuery(id, childId);
    }
  }

  /**
   * Holds the two operation variables in three forms: typed accessors, an insertion-ordered map
   * behind valueMap(), and a marshaller that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled only in the constructor and exposed read-only. transient keeps it out of Java
     * serialization of the Variables object. LinkedHashMap keeps id ahead of childId when both are
     * present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> id;

    private final String childId;

    /**
     * Package-private, so Variables are made only by FeedQuery's constructor, which has already
     * checked that neither argument is null.
     */
    Variables(Input<String> id, String childId) {
      this.id = id;
      this.childId = childId;
      // Puts id in the map only when its Input is defined. Example: with id absent and childId
      // "c1" the map is {childId=c1}; with id defined as null it is {id=null, childId=c1}.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      // Always added, because QUERY_DOCUMENT declares childId as ID!. The builder and the
      // constructor have already rejected null.
      this.valueMap.put("childId", childId);
    }

    public Input<String> id() {
      return this.id;
    }

    public String childId() {
      return this.childId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the backing map in an unmodifiable view on each call, so callers can read what the
      // request carries but cannot change it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap(). An absent id is not written at all, while a
          // defined id is written even when its value is null, so the request shows the difference
          // between a missing id and an explicit null.
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
          // Written as CustomType.ID, so the scalar adapters given to composeRequestBody decide
          // how the String is encoded.
          writer.writeCustom("childId", CustomType.ID, childId);
        }
      };
    }
  }

  /**
   * Root of the parsed reply, holding the single feed field. feed is nullable, so a reply with
   * feed: null gives a Data whose feed() returns null instead of failing the parse.
   */
  public static class Data implements Operation.Data {
    /**
     * Table for the one root field. Its argument map names the variables id and childId instead of
     * holding their values, so one static table serves every FeedQuery. The trailing true marks
     * feed as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("feed", "feed", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only payload of the reply. It may be null, so callers check it before reading any feed
     * fields.
     */
    final Feed feed;

    /**
     * toString text built lazily and cached. volatile lets other threads see a finished string;
     * two threads that both miss on first use build the same text, and either result may be kept.
     */
    private volatile String $toString;

    /**
     * Cached hash value. It is only read after $hashCodeMemoized has been set.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is stored. Both fields are volatile, so a thread that sees the flag as
     * true also sees the stored hash. A thread that races the first call may compute the hash
     * again and gets the same result.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(Feed feed) {
      this.feed = feed;
    }

    public Feed feed() {
      return this.feed;
    }

    /**
     * Returns a marshaller that writes this Data back out through the same field table that Mapper
     * reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses feed's own marshaller, or writes an explicit null when feed is null, in the same
          // way Mapper reads it.
          writer.writeObject($responseFields[0], feed != null ? feed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call; the nested Feed adds its own cached text, or the word null.
      if ($toString == null) {
        $toString = "Data{"
          + "feed=" + feed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares the single field with null handled. Two Data objects whose feed is null are
        // equal.
        return ((this.feed == null) ? (that.feed == null) : this.feed.equals(that.feed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. Example: with feed null, h starts at 1, becomes 1 * 1000003
      // = 1000003, and is xored with 0, so the hash is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (feed == null) ? 0 : feed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The new builder holds the same Feed reference. Feed has only final fields, so editing the
      // builder cannot change this Data.
      return new Builder().feed(this.feed);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Builder for Data. It adds no required fields, because feed is nullable.
     */
    public static final class Builder {
      private Feed feed;

      Builder() {
      }

      public Builder feed(Feed feed) {
        this.feed = feed;
        return this;
      }

      /**
       * Edits feed through a Feed.Builder. An existing feed is turned back into a builder with
       * toBuilder(); otherwise a blank builder is used. After the mutator runs, build() is called,
       * so the mutator must leave __typename, id, personalLike, likeList and commentList set, or
       * the call throws.
       */
      public Builder feed(Mutator<Feed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Feed.Builder feedBuilder;
        if (this.feed != null) {
          feedBuilder = this.feed.toBuilder();
        } else {
          feedBuilder = Feed.builder();
        }
        mutator.accept(feedBuilder);
        this.feed = feedBuilder.build();
        return this;
      }

      /**
       * No checks here, because feed is nullable. Building with no feed set gives a Data with a
       * null feed.
       */
      public FeedQuery.Data build() {
        return new FeedQuery.Data(feed);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Held as a field so that one Feed.Mapper, which itself holds only sub-mappers, is reused on
       * every call to map.
       */
      final Feed.Mapper feedFieldMapper = new Feed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to feedFieldMapper. A null feed in
        // the reply comes back as null from readObject.
        final Feed feed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedFieldMapper.map(reader);
          }
        });
        // Wraps whatever was read, including null, with no further checks.
        return new Data(feed);
      }
    }
  }

  /**
   * The feed data.
   */
  public static class Feed {
    /**
     * Field table in reply order. Mapper and marshaller both use each entry by its index, so
     * adding or moving a field means shifting every $responseFields[n] use in this class. The
     * boolean marks nullability: __typename, id, personalLike, likeList and commentList are false,
     * which matches the constructor's null checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isWorksShow", "isWorksShow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("commentList", "commentList", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Concrete GraphQL type name from the reply. It is required, and equals and hashCode include
     * it.
     */
    final String __typename;

    /**
     * Read and written through CustomType.ID, so it passes through the scalar adapters and not
     * through plain string reading.
     */
    final String id;

    /**
     * Enum form of the raw type string. It is null when the reply has no type.
     */
    final FeedTypeEnum type;

    final String typeName;

    /**
     * Kept as the raw string from the reply. No date parsing happens here, so comparing or
     * ordering by time is up to the callers.
     */
    final String happenedAt;

    final String createdAt;

    /**
     * Enum form of the raw visibleType string, converted in Mapper and written back with
     * rawValue().
     */
    final FeedVisibleTypeEnum visibleType;

    /**
     * Boxed, so null, true and false are three distinct states. Callers must check for null before
     * unboxing.
     */
    final Boolean isWorksShow;

    /**
     * Required. The constructor rejects null, so a reply with personalLike null fails during
     * mapping.
     */
    final PersonalLike personalLike;

    /**
     * Required list. An empty JSON array gives an empty list, while a null list fails the
     * constructor check.
     */
    final List<LikeList> likeList;

    /**
     * Required in the same way as likeList, and null-checked in the constructor and in build().
     */
    final List<CommentList> commentList;

    /**
     * Optional style object. The marshaller writes null for it when it is missing.
     */
    final AlbumPageStyle albumPageStyle;

    /**
     * One of the typed Metadata wrappers, or AsMetadataUnion, picked from __typename by
     * Metadata.Mapper. Use instanceof to reach its fragment. It is null when the reply has no
     * metadata.
     */
    final Metadata metadata;

    /**
     * Lazily built cache fields; they follow the same volatile scheme as in Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all arguments as given and does not copy the lists. The five required values are
     * null-checked; the rest may be null.
     */
    public Feed(String __typename, String id, FeedTypeEnum type, String typeName,
        String happenedAt, String createdAt, FeedVisibleTypeEnum visibleType, Boolean isWorksShow,
        PersonalLike personalLike, List<LikeList> likeList,
        List<CommentList> commentList, AlbumPageStyle albumPageStyle, Metadata metadata) {
      // The required checks run in declaration order. A reply missing both __typename and id
      // reports __typename first.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.typeName = typeName;
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.visibleType = visibleType;
      this.isWorksShow = isWorksShow;
      this.personalLike = Utils.checkNotNull(personalLike, "personalLike == null");
      this.likeList = Utils.checkNotNull(likeList, "likeList == null");
      this.commentList = Utils.checkNotNull(commentList, "commentList == null");
      this.albumPageStyle = albumPageStyle;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public FeedTypeEnum type() {
      return this.type;
    }

    public String typeName() {
      return this.typeName;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public Boolean isWorksShow() {
      return this.isWorksShow;
    }

    public PersonalLike personalLike() {
      return this.personalLike;
    }

    public List<LikeList> likeList() {
      return this.likeList;
    }

    public List<CommentList> commentList() {
      return this.commentList;
    }

    public AlbumPageStyle albumPageStyle() {
      return this.albumPageStyle;
    }

    public Metadata metadata() {
      return this.metadata;
    }

    /**
     * Writes the fields back in the same index order that Mapper reads them and turns enums back
     * into their raw strings. Mapping a reply and then marshalling the result therefore reproduces
     * the same field values.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField is needed so that writeCustom can find the ID adapter for
          // this field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // rawValue() is the reverse of the safeValueOf call in Mapper. A null enum is written as
          // null.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], typeName);
          writer.writeString($responseFields[4], happenedAt);
          writer.writeString($responseFields[5], createdAt);
          writer.writeString($responseFields[6], visibleType != null ? visibleType.rawValue() : null);
          writer.writeBoolean($responseFields[7], isWorksShow);
          // No null guard, because the constructor guarantees that personalLike is not null.
          writer.writeObject($responseFields[8], personalLike.marshaller());
          // Each LikeList item writes itself through its own marshaller. The items are cast one by
          // one because ListWriter receives an untyped List.
          writer.writeList($responseFields[9], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item : items) {
                listItemWriter.writeObject(((LikeList) (item)).marshaller());
              }
            }
          });
          // Same per-item scheme as likeList, using CommentList's marshaller.
          writer.writeList($responseFields[10], commentList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item : items) {
                listItemWriter.writeObject(((CommentList) (item)).marshaller());
              }
            }
          });
          // albumPageStyle and metadata are nullable, so null is written instead of calling a
          // marshaller on a missing object. metadata uses the marshaller of whichever wrapper
          // class was mapped.
          writer.writeObject($responseFields[11], albumPageStyle != null ? albumPageStyle.marshaller() : null);
          writer.writeObject($responseFields[12], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. Nested objects add their own cached toString, so the first call
        // on a Feed also builds the text of each child object.
        $toString = "Feed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "typeName=" + typeName + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "visibleType=" + visibleType + ", "
          + "isWorksShow=" + isWorksShow + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "commentList=" + commentList + ", "
          + "albumPageStyle=" + albumPageStyle + ", "
          + "metadata=" + metadata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Feed) {
        Feed that = (Feed) o;
        // Required fields are compared directly, since they cannot be null; optional ones use the
        // null-aware pattern. The lists are compared element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.isWorksShow == null) ? (that.isWorksShow == null) : this.isWorksShow.equals(that.isWorksShow))
         && this.personalLike.equals(that.personalLike)
         && this.likeList.equals(that.likeList)
         && this.commentList.equals(that.commentList)
         && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in each field by multiplying by 1000003 and xoring that field's hash, with null
      // counted as 0. int overflow wraps as Java defines it. Field order matters: swapping two
      // fields changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= (isWorksShow == null) ? 0 : isWorksShow.hashCode();
        h *= 1000003;
        h ^= this.personalLike.hashCode();
        h *= 1000003;
        h ^= this.likeList.hashCode();
        h *= 1000003;
        h ^= this.commentList.hashCode();
        h *= 1000003;
        h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field reference into a new Builder. A caller can change one field and build a
     * modified Feed while this instance stays the same; the lists are shared, not copied.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .id(this.id)
          .type(this.type)
          .typeName(this.typeName)
          .happenedAt(this.happenedAt)
          .createdAt(this.createdAt)
          .visibleType(this.visibleType)
          .isWorksShow(this.isWorksShow)
          .personalLike(this.personalLike)
          .likeList(this.likeList)
          .commentList(this.commentList)
          .albumPageStyle(this.albumPageStyle)
          .metadata(this.metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * All fields start as null. build() checks the same five required fields as the constructor,
     * and the Mutator overloads rebuild nested objects in place.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private FeedTypeEnum type;

      private String typeName;

      private String happenedAt;

      private String createdAt;

      private FeedVisibleTypeEnum visibleType;

      private Boolean isWorksShow;

      private PersonalLike personalLike;

      private List<LikeList> likeList;

      private List<CommentList> commentList;

      private AlbumPageStyle albumPageStyle;

      private Metadata metadata;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder type(FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder typeName(String typeName) {
        this.typeName = typeName;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder visibleType(FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder isWorksShow(Boolean isWorksShow) {
        this.isWorksShow = isWorksShow;
        return this;
      }

      public Builder personalLike(PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      public Builder likeList(List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public Builder commentList(List<CommentList> commentList) {
        this.commentList = commentList;
        return this;
      }

      public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
        this.albumPageStyle = albumPageStyle;
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Same scheme as Data.Builder.feed(Mutator): start from toBuilder() of the current value, or
       * from a blank builder, let the mutator change it, then build. A blank builder needs
       * __typename set, or PersonalLike.build() throws.
       */
      public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder personalLikeBuilder;
        if (this.personalLike != null) {
          personalLikeBuilder = this.personalLike.toBuilder();
        } else {
          personalLikeBuilder = PersonalLike.builder();
        }
        mutator.accept(personalLikeBuilder);
        this.personalLike = personalLikeBuilder.build();
        return this;
      }

      /**
       * Turns the current list into a list of builders, passes that list to the mutator, which may
       * edit, add or remove entries, then builds each entry into a new ArrayList that replaces
       * likeList. Example: with two likes and a mutator that removes index 0, one like remains.
       * With no current list, the mutator starts from an empty list.
       */
      public Builder likeList(Mutator<List<LikeList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<LikeList.Builder> likeListBuilder = new ArrayList<>();
        if (this.likeList != null) {
          for (final LikeList likeListItem : this.likeList) {
            // A null item becomes a null builder and is built back into null, so positions in the
            // list are kept.
            likeListBuilder.add(likeListItem != null ? likeListItem.toBuilder() : null);
          }
        }
        // The mutator works on the builder list itself. Removals and insertions there decide the
        // size of the rebuilt list.
        mutator.accept(likeListBuilder);
        List<LikeList> likeListItemList = new ArrayList<>();
        for (final LikeList.Builder likeListBuilderItem : likeListBuilder) {
          likeListItemList.add(likeListBuilderItem != null ? likeListBuilderItem.build() : null);
        }
        // The old list object is not changed; a new list replaces the reference.
        this.likeList = likeListItemList;
        return this;
      }

      /**
       * Same as the likeList variant, but for comments. Each rebuilt CommentList runs its own
       * required-field checks again, so a mutator that clears content or createdAt makes this call
       * throw.
       */
      public Builder commentList(Mutator<List<CommentList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<CommentList.Builder> commentListBuilder = new ArrayList<>();
        if (this.commentList != null) {
          for (final CommentList commentListItem : this.commentList) {
            commentListBuilder.add(commentListItem != null ? commentListItem.toBuilder() : null);
          }
        }
        mutator.accept(commentListBuilder);
        List<CommentList> commentListItemList = new ArrayList<>();
        for (final CommentList.Builder commentListBuilderItem : commentListBuilder) {
          commentListItemList.add(commentListBuilderItem != null ? commentListBuilderItem.build() : null);
        }
        this.commentList = commentListItemList;
        return this;
      }

      /**
       * Starting from a blank builder means the mutator has to set __typename and id, which
       * AlbumPageStyle.build() checks.
       */
      public Builder albumPageStyle(Mutator<AlbumPageStyle.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AlbumPageStyle.Builder albumPageStyleBuilder;
        if (this.albumPageStyle != null) {
          albumPageStyleBuilder = this.albumPageStyle.toBuilder();
        } else {
          albumPageStyleBuilder = AlbumPageStyle.builder();
        }
        mutator.accept(albumPageStyleBuilder);
        this.albumPageStyle = albumPageStyleBuilder.build();
        return this;
      }

      /**
       * Checks only the fields that the constructor also requires. The optional fields pass
       * through as null.
       */
      public Feed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(personalLike, "personalLike == null");
        Utils.checkNotNull(likeList, "likeList == null");
        Utils.checkNotNull(commentList, "commentList == null");
        return new Feed(__typename, id, type, typeName, happenedAt, createdAt, visibleType,
            isWorksShow, personalLike, likeList, commentList, albumPageStyle, metadata);
      }
    }

    /**
     * Reads one feed object field by field in $responseFields order and passes the values to the
     * constructor, which checks the required fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Feed> {
      /**
       * The sub-mappers are created once per Feed.Mapper and reused for every nested object and
       * list element.
       */
      final PersonalLike.Mapper personalLikeFieldMapper = new PersonalLike.Mapper();

      final LikeList.Mapper likeListFieldMapper = new LikeList.Mapper();

      final CommentList.Mapper commentListFieldMapper = new CommentList.Mapper();

      final AlbumPageStyle.Mapper albumPageStyleFieldMapper = new AlbumPageStyle.Mapper();

      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public Feed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // ID values go through readCustomType with the CustomTypeField cast, so the registered
        // scalar adapter converts them.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeValue = reader.readString($responseFields[2]);
        // The string is only converted when it is present. FeedTypeEnum.safeValueOf does the
        // conversion, and a missing type stays null.
        final FeedTypeEnum type = typeValue != null ? FeedTypeEnum.safeValueOf(typeValue) : null;
        final String typeName = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final String visibleTypeValue = reader.readString($responseFields[6]);
        // Same present-only conversion, this time through FeedVisibleTypeEnum.safeValueOf.
        final FeedVisibleTypeEnum visibleType = visibleTypeValue != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeValue) : null;
        // Kept boxed, so a null isWorksShow stays null.
        final Boolean isWorksShow = reader.readBoolean($responseFields[7]);
        // personalLike is read as a nested object with personalLikeFieldMapper; a null here makes
        // the constructor throw.
        final PersonalLike personalLike = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once for each array element. Each element is read as an
        // object through likeListFieldMapper, so the result holds one LikeList per JSON entry, in
        // reply order.
        final List<LikeList> likeList = reader.readList($responseFields[9], new ResponseReader.ListReader<LikeList>() {
          @Override
          public LikeList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LikeList>() {
              @Override
              public LikeList read(ResponseReader reader) {
                return likeListFieldMapper.map(reader);
              }
            });
          }
        });
        // Same per-element reading for comments, through commentListFieldMapper.
        final List<CommentList> commentList = reader.readList($responseFields[10], new ResponseReader.ListReader<CommentList>() {
          @Override
          public CommentList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CommentList>() {
              @Override
              public CommentList read(ResponseReader reader) {
                return commentListFieldMapper.map(reader);
              }
            });
          }
        });
        final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<AlbumPageStyle>() {
          @Override
          public AlbumPageStyle read(ResponseReader reader) {
            return albumPageStyleFieldMapper.map(reader);
          }
        });
        // Hands off to Metadata.Mapper, which picks the concrete wrapper class from the object's
        // __typename.
        final Metadata metadata = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        // Field order here must match the constructor's parameter list. Two adjacent Strings
        // swapped would compile and still mix up the values.
        return new Feed(__typename, id, type, typeName, happenedAt, createdAt, visibleType,
                        isWorksShow, personalLike, likeList, commentList, albumPageStyle, metadata);
      }
    }
  }

  /**
   * Album page styling with a required id, an optional uri and an optional image list. It has the
   * same builder, mapper and marshaller layout as Feed.
   */
  public static class AlbumPageStyle {
    /**
     * Only __typename and id are non-nullable here; uri and images may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String uri;

    /**
     * Nullable, unlike Feed's lists. The constructor does not check it, and equals and hashCode
     * treat null as a value of its own.
     */
    final List<Image> images;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked; uri and images are stored as given.
     */
    public AlbumPageStyle(String __typename, String id, String uri,
        List<Image> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.uri = uri;
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String uri() {
      return this.uri;
    }

    public List<Image> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], uri);
          // Each Image element writes itself through Image.marshaller(), in list order.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item : items) {
                listItemWriter.writeObject(((Image) (item)).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumPageStyle{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "uri=" + uri + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumPageStyle) {
        AlbumPageStyle that = (AlbumPageStyle) o;
        // Compares uri and images with null handled; images is compared element by element.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-and-xor fold as Feed. A null uri or images adds 0, so a null list
      // and an empty list give different hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the images list with the new builder; later builder edits replace the reference and
     * leave this object's list alone.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .id(this.id)
          .uri(this.uri)
          .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String uri;

      private List<Image> images;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder uri(String uri) {
        this.uri = uri;
        return this;
      }

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      /**
       * When images is null, the mutator starts from an empty list, so after this call images is
       * no longer null, even if the mutator adds nothing.
       */
      public Builder images(Mutator<List<Image.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Image.Builder> imagesBuilder = new ArrayList<>();
        if (this.images != null) {
          for (final Image imagesItem : this.images) {
            imagesBuilder.add(imagesItem != null ? imagesItem.toBuilder() : null);
          }
        }
        mutator.accept(imagesBuilder);
        List<Image> imagesItemList = new ArrayList<>();
        for (final Image.Builder imagesBuilderItem : imagesBuilder) {
          imagesItemList.add(imagesBuilderItem != null ? imagesBuilderItem.build() : null);
        }
        this.images = imagesItemList;
        return this;
      }

      /**
       * Checks only __typename and id, so an AlbumPageStyle built with no uri or images is valid.
       */
      public AlbumPageStyle build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new AlbumPageStyle(__typename, id, uri, images);
      }
    }

    /**
     * Reads the four fields in table order; images goes through one shared Image.Mapper for every
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<AlbumPageStyle> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // Each array element is read as an object by imageFieldMapper, so the list keeps the reply
        // order of the images.
        final List<Image> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        return new AlbumPageStyle(__typename, id, uri, images);
      }
    }
  }

  /**
   * One image inside an album page style: id, address, size as doubles and rotation as an int. The
   * class has final fields and the usual builder, mapper and marshaller.
   */
  public static class Image {
    /**
     * All six entries are non-nullable, which matches width, height and rotation being primitives
     * that cannot hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * ID
     */
    final String id;

    /**
     * 图片链接
     */
    final String url;

    /**
     * 宽度
     */
    final double width;

    /**
     * 高度
     */
    final double height;

    /**
     * 旋转角度
     */
    final int rotation;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the String fields need null checks; the primitives are copied as given.
     */
    public Image(String __typename, String id, String url, double width,
        double height, int rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * ID
     */
    public String id() {
      return this.id;
    }

    /**
     * 图片链接
     */
    public String url() {
      return this.url;
    }

    /**
     * 宽度
     */
    public double width() {
      return this.width;
    }

    /**
     * 高度
     */
    public double height() {
      return this.height;
    }

    /**
     * 旋转角度
     */
    public int rotation() {
      return this.rotation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes width and height as doubles and rotation as an int, in the same order Mapper
          // reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeDouble($responseFields[3], width);
          writer.writeDouble($responseFields[4], height);
          writer.writeInt($responseFields[5], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Doubles print through string concatenation, so a width of 640 appears as 640.0.
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "rotation=" + rotation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Compares doubles through doubleToLongBits: NaN equals NaN, while 0.0 and -0.0 differ.
        // This matches the Double.hashCode used in hashCode.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && this.rotation == that.rotation;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // Double.valueOf(x).hashCode() xors the two halves of the bit pattern. Example: 0.0 hashes
        // to 0, while -0.0 hashes to -2147483648, which is consistent with equals telling them
        // apart.
        h ^= Double.valueOf(this.width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        // The int rotation is used as its own hash; for example rotation 90 xors 90 into h.
        h ^= rotation;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .id(this.id)
          .url(this.url)
          .width(this.width)
          .height(this.height)
          .rotation(this.rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Primitive fields start at Java defaults: 0.0 for width and height, 0 for rotation.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private double width;

      private double height;

      private int rotation;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * ID
       */
      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * 图片链接
       */
      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * 宽度
       */
      public Builder width(double width) {
        this.width = width;
        return this;
      }

      /**
       * 高度
       */
      public Builder height(double height) {
        this.height = height;
        return this;
      }

      /**
       * 旋转角度
       */
      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      /**
       * Only the three String fields are checked. width, height and rotation stay 0.0, 0.0 and 0
       * when never set, so an image built without dimensions is accepted with zero size.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Reads the six fields in table order; the three numbers go to primitives.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // Read as doubles, so an integer in the JSON, for example 640, becomes 640.0.
        final double width = reader.readDouble($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final int rotation = reader.readInt($responseFields[5]);
        return new Image(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * One comment on the feed: id, text, author id, name and optional avatar, creation time and
   * optional target name.
   */
  public static class CommentList {
    /**
     * creatorAvatar and targetName are the only nullable entries. id and creatorId are IDs read
     * through the scalar adapters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String creatorId;

    final String creatorName;

    final String creatorAvatar;

    final String createdAt;

    final String targetName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Null-checks the six required fields in order; creatorAvatar and targetName are stored as
     * given.
     */
    public CommentList(String __typename, String id, String content,
        String creatorId, String creatorName, String creatorAvatar,
        String createdAt, String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.creatorAvatar = creatorAvatar;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.targetName = targetName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String content() {
      return this.content;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String creatorAvatar() {
      return this.creatorAvatar;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String targetName() {
      return this.targetName;
    }

    /**
     * creatorId goes through writeCustom as an ID, while creatorName, creatorAvatar and the rest
     * are written as plain strings, matching the field kinds in $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
          writer.writeString($responseFields[4], creatorName);
          writer.writeString($responseFields[5], creatorAvatar);
          writer.writeString($responseFields[6], createdAt);
          writer.writeString($responseFields[7], targetName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
          + "createdAt=" + createdAt + ", "
          + "targetName=" + targetName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentList) {
        CommentList that = (CommentList) o;
        // Required fields are compared directly; the two optional ones use the null-aware pattern.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName)
         && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
         && this.createdAt.equals(that.createdAt)
         && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the other classes, over eight fields, with null counted as 0 for the two
      // optional ones.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.creatorId.hashCode();
        h *= 1000003;
        h ^= this.creatorName.hashCode();
        h *= 1000003;
        h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= (targetName == null) ? 0 : targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all eight values into a new Builder, ready for changing one field.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .id(this.id)
          .content(this.content)
          .creatorId(this.creatorId)
          .creatorName(this.creatorName)
          .creatorAvatar(this.creatorAvatar)
          .createdAt(this.createdAt)
          .targetName(this.targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String creatorId;

      private String creatorName;

      private String creatorAvatar;

      private String createdAt;

      private String targetName;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder targetName(String targetName) {
        this.targetName = targetName;
        return this;
      }

      /**
       * Six of the eight fields are required; creatorAvatar and targetName may stay null.
       */
      public CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }

    /**
     * Reads the eight fields in table order; createdAt stays the raw string from the reply.
     */
    public static final class Mapper implements ResponseFieldMapper<CommentList> {
      @Override
      public CommentList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        // Read as an ID through the custom scalar path, like id.
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        final String creatorAvatar = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar,
            createdAt, targetName);
      }
    }
  }

  /**
   * The current viewer's like state on this feed: a flag and the id of the like, if there is one.
   */
  public static class PersonalLike {
    /**
     * isLiked is non-nullable and likeId is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive, so it is always true or false once the object exists.
     */
    final boolean isLiked;

    /**
     * Optional ID of the like. It may be null, for example when isLiked is false.
     */
    final String likeId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; likeId may be null.
     */
    public PersonalLike(String __typename, boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isLiked() {
      return this.isLiked;
    }

    public String likeId() {
      return this.likeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
          // likeId is written through writeCustom so the ID adapter handles it; a null likeId is
          // passed through.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], likeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "isLiked=" + isLiked + ", "
          + "likeId=" + likeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalLike) {
        PersonalLike that = (PersonalLike) o;
        // Compares isLiked by value and likeId with null handled.
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.valueOf(x).hashCode() is 1231 for true and 1237 for false, so two objects that
      // differ only in isLiked get different contributions.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isLiked).hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .isLiked(this.isLiked)
          .likeId(this.likeId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false when isLiked(...) is never called, and build() does not check it.
       */
      private boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(String likeId) {
        this.likeId = likeId;
        return this;
      }

      /**
       * Only __typename is checked; isLiked falls back to false and likeId to null.
       */
      public PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalLike> {
      @Override
      public PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read into a primitive, since the table marks isLiked as non-nullable.
        final boolean isLiked = reader.readBoolean($responseFields[1]);
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  /**
   * One like on the feed, with the liker's id and name; all four fields are required.
   */
  public static class LikeList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Every field is required, so a like missing its creator's name fails here during mapping.
     */
    public LikeList(String __typename, String id, String creatorId,
        String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // id and creatorId go through writeCustom as IDs; creatorName is a plain string.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LikeList) {
        LikeList that = (LikeList) o;
        // No null handling is needed, because the constructor has rejected every null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field fold; no null branches, for the same reason as in equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.creatorId.hashCode();
        h *= 1000003;
        h ^= this.creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .id(this.id)
          .creatorId(this.creatorId)
          .creatorName(this.creatorName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String creatorId;

      private String creatorName;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      /**
       * All four fields are checked before the constructor checks them again.
       */
      public LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        // Reads the four fields in table order and passes them to the constructor, which checks
        // them.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  /**
   * Common view of the metadata union. Every implementation carries the concrete __typename and
   * can marshal itself; the typed wrappers add fragments(), so callers pick a branch with
   * instanceof.
   */
  public interface Metadata {
    /**
     * The concrete GraphQL type of the metadata object, as sent in the reply.
     */
    String __typename();

    /**
     * Lets Feed write metadata without knowing which wrapper class it holds.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Possible values
     * <ul>
     *   <li>{@link AsTeacherActivityFeed}</li>
     *   <li>{@link AsGuardianActivityFeed}</li>
     *   <li>{@link AsGuardianCollectionFeed}</li>
     *   <li>{@link AsGuardianTaskFeed}</li>
     *   <li>{@link AsTeacherCollectionFeed}</li>
     *   <li>{@link AsTeacherTaskFeed}</li>
     *   <li>{@link AsAlbumShareFeed}</li>
     *   <li>{@link AsCompanionFeed}</li>
     *   <li>{@link AsHabitClockGuardianFeed}</li>
     *   <li>{@link AsMetadataUnion}</li>
     * </ul>
     */
    final class Mapper implements ResponseFieldMapper<Metadata> {
      /**
       * One fragment condition per concrete type, in the order map() tries them. Entry n pairs
       * with the nth typed mapper below, so a new member type needs an entry here, a mapper field
       * and a step in map().
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"TeacherActivityFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianActivityFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianCollectionFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GuardianTaskFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"TeacherCollectionFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"TeacherTaskFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AlbumShareFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"CompanionFeed"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"HabitClockGuardianFeed"})))
      };

      /**
       * The typed mappers are built once per Metadata.Mapper and reused on every map call.
       */
      final AsTeacherActivityFeed.Mapper asTeacherActivityFeedFieldMapper = new AsTeacherActivityFeed.Mapper();

      final AsGuardianActivityFeed.Mapper asGuardianActivityFeedFieldMapper = new AsGuardianActivityFeed.Mapper();

      final AsGuardianCollectionFeed.Mapper asGuardianCollectionFeedFieldMapper = new AsGuardianCollectionFeed.Mapper();

      final AsGuardianTaskFeed.Mapper asGuardianTaskFeedFieldMapper = new AsGuardianTaskFeed.Mapper();

      final AsTeacherCollectionFeed.Mapper asTeacherCollectionFeedFieldMapper = new AsTeacherCollectionFeed.Mapper();

      final AsTeacherTaskFeed.Mapper asTeacherTaskFeedFieldMapper = new AsTeacherTaskFeed.Mapper();

      final AsAlbumShareFeed.Mapper asAlbumShareFeedFieldMapper = new AsAlbumShareFeed.Mapper();

      final AsCompanionFeed.Mapper asCompanionFeedFieldMapper = new AsCompanionFeed.Mapper();

      final AsHabitClockGuardianFeed.Mapper asHabitClockGuardianFeedFieldMapper = new AsHabitClockGuardianFeed.Mapper();

      /**
       * Fallback mapper that reads only __typename.
       */
      final AsMetadataUnion.Mapper asMetadataUnionFieldMapper = new AsMetadataUnion.Mapper();

      /**
       * Tries the typed readers one after another and returns the first result that is not null.
       * readFragment yields null when the object's __typename fails that entry's type condition.
       * Example: __typename GuardianTaskFeed fails the first three conditions and is returned by
       * the fourth step.
       */
      @Override
      public Metadata map(ResponseReader reader) {
        // First step, matching TeacherActivityFeed.
        AsTeacherActivityFeed asTeacherActivityFeed = reader.readFragment(
$responseFields[0], new ResponseReader.ObjectReader<AsTeacherActivityFeed>() {
          @Override
          public AsTeacherActivityFeed read(ResponseReader reader) {
            return asTeacherActivityFeedFieldMapper.map(reader);
          }
        });
        // Returning at the first match means the later readers never run, so the order of steps
        // decides which wrapper is returned.
        if (asTeacherActivityFeed != null) {
          return asTeacherActivityFeed;
        }
        AsGuardianActivityFeed asGuardianActivityFeed = reader.readFragment(
$responseFields[1], new ResponseReader.ObjectReader<AsGuardianActivityFeed>() {
          @Override
          public AsGuardianActivityFeed read(ResponseReader reader) {
            return asGuardianActivityFeedFieldMapper.map(reader);
          }
        });
        if (asGuardianActivityFeed != null) {
          return asGuardianActivityFeed;
        }
        AsGuardianCollectionFeed asGuardianCollectionFeed = reader.readFragment(
$responseFields[2], new ResponseReader.ObjectReader<AsGuardianCollectionFeed>() {
          @Override
          public AsGuardianCollectionFeed read(ResponseReader reader) {
            return asGuardianCollectionFeedFieldMapper.map(reader);
          }
        });
        if (asGuardianCollectionFeed != null) {
          return asGuardianCollectionFeed;
        }
        // Fourth step, matching GuardianTaskFeed; reached only after the activity and collection
        // checks have failed.
        AsGuardianTaskFeed asGuardianTaskFeed = reader.readFragment(
$responseFields[3], new ResponseReader.ObjectReader<AsGuardianTaskFeed>() {
          @Override
          public AsGuardianTaskFeed read(ResponseReader reader) {
            return asGuardianTaskFeedFieldMapper.map(reader);
          }
        });
        if (asGuardianTaskFeed != null) {
          return asGuardianTaskFeed;
        }
        AsTeacherCollectionFeed asTeacherCollectionFeed = reader.readFragment(
$responseFields[4], new ResponseReader.ObjectReader<AsTeacherCollectionFeed>() {
          @Override
          public AsTeacherCollectionFeed read(ResponseReader reader) {
            return asTeacherCollectionFeedFieldMapper.map(reader);
          }
        });
        if (asTeacherCollectionFeed != null) {
          return asTeacherCollectionFeed;
        }
        AsTeacherTaskFeed asTeacherTaskFeed = reader.readFragment(
$responseFields[5], new ResponseReader.ObjectReader<AsTeacherTaskFeed>() {
          @Override
          public AsTeacherTaskFeed read(ResponseReader reader) {
            return asTeacherTaskFeedFieldMapper.map(reader);
          }
        });
        if (asTeacherTaskFeed != null) {
          return asTeacherTaskFeed;
        }
        // Seventh step, matching AlbumShareFeed.
        AsAlbumShareFeed asAlbumShareFeed = reader.readFragment(
$responseFields[6], new ResponseReader.ObjectReader<AsAlbumShareFeed>() {
          @Override
          public AsAlbumShareFeed read(ResponseReader reader) {
            return asAlbumShareFeedFieldMapper.map(reader);
          }
        });
        if (asAlbumShareFeed != null) {
          return asAlbumShareFeed;
        }
        AsCompanionFeed asCompanionFeed = reader.readFragment(
$responseFields[7], new ResponseReader.ObjectReader<AsCompanionFeed>() {
          @Override
          public AsCompanionFeed read(ResponseReader reader) {
            return asCompanionFeedFieldMapper.map(reader);
          }
        });
        if (asCompanionFeed != null) {
          return asCompanionFeed;
        }
        // Last typed step, matching HabitClockGuardianFeed; its wrapper holds
        // GuardianHabitFragment.
        AsHabitClockGuardianFeed asHabitClockGuardianFeed = reader.readFragment(
$responseFields[8], new ResponseReader.ObjectReader<AsHabitClockGuardianFeed>() {
          @Override
          public AsHabitClockGuardianFeed read(ResponseReader reader) {
            return asHabitClockGuardianFeedFieldMapper.map(reader);
          }
        });
        if (asHabitClockGuardianFeed != null) {
          return asHabitClockGuardianFeed;
        }
        // Reached only when __typename matches none of the nine conditions. The result keeps just
        // __typename, so a member type this code does not know still maps instead of failing.
        return asMetadataUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Fallback Metadata for a member type with no typed wrapper. It keeps only __typename, so
   * callers can still see which type arrived.
   */
  public static class AsMetadataUnion implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * __typename is the only field and it is required.
     */
    public AsMetadataUnion(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, since nothing else was read.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMetadataUnion{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMetadataUnion) {
        AsMetadataUnion that = (AsMetadataUnion) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with __typename "A" (hash 65), h goes from 1 to 1000003, and 1000003 ^ 65 =
      // 999938, the final hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Fails without __typename, matching the constructor.
       */
      public AsMetadataUnion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AsMetadataUnion(__typename);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsMetadataUnion> {
      @Override
      public AsMetadataUnion map(ResponseReader reader) {
        // Reads __typename from the same reader that the typed attempts used.
        final String __typename = reader.readString($responseFields[0]);
        return new AsMetadataUnion(__typename);
      }
    }
  }

  /**
   * Metadata wrapper chosen by the first step of Metadata.Mapper when __typename is
   * TeacherActivityFeed. Its data lives in Fragments as a TeacherActivityFeedFragment, the
   * selection that includes isRead, keywords and studentAiImages.
   */
  public static class AsTeacherActivityFeed implements Metadata {
    /**
     * Entry 0 supplies __typename for Mapper and for the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required holder of the named fragment; the constructor and build() both reject null.
     */
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a wrapper never exists without its fragment.
     */
    public AsTeacherActivityFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragment add its own fields.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer as __typename, so the two produce one flat
          // object, matching how the fragment was read from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTeacherActivityFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTeacherActivityFeed) {
        AsTeacherActivityFeed that = (AsTeacherActivityFeed) o;
        // Equality needs both the type name and the fragment contents to match.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Same Mutator scheme as elsewhere. Starting blank requires the mutator to supply
       * teacherActivityFeedFragment, which Fragments.build() checks.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      /**
       * Checks both fields before calling the constructor, which checks them again.
       */
      public AsTeacherActivityFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsTeacherActivityFeed(__typename, fragments);
      }
    }

    /**
     * Turns the current object into the wrapper in two reads from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<AsTeacherActivityFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsTeacherActivityFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader on, so the fragment mapper reads its fields from the same object
        // whose __typename was just read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsTeacherActivityFeed(__typename, fragments);
      }
    }

    /**
     * Holder of the one named fragment for this branch; kept as its own object so the wrapper can
     * gain more fragments without changing its constructor.
     */
    public static class Fragments {
      final TeacherActivityFeedFragment teacherActivityFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(TeacherActivityFeedFragment teacherActivityFeedFragment) {
        this.teacherActivityFeedFragment = Utils.checkNotNull(teacherActivityFeedFragment, "teacherActivityFeedFragment == null");
      }

      public TeacherActivityFeedFragment teacherActivityFeedFragment() {
        return this.teacherActivityFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields at the current level
            // instead of under a nested key.
            writer.writeFragment(teacherActivityFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherActivityFeedFragment=" + teacherActivityFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.teacherActivityFeedFragment.equals(that.teacherActivityFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.teacherActivityFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .teacherActivityFeedFragment(this.teacherActivityFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherActivityFeedFragment teacherActivityFeedFragment;

        Builder() {
        }

        public Builder teacherActivityFeedFragment(
            TeacherActivityFeedFragment teacherActivityFeedFragment) {
          this.teacherActivityFeedFragment = teacherActivityFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teacherActivityFeedFragment, "teacherActivityFeedFragment == null");
          return new Fragments(teacherActivityFeedFragment);
        }
      }

      /**
       * Reads the fragment from the object that the outer mapper is already reading.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * An empty condition list means readFragment here does not filter by type; the type was
         * already decided by Metadata.Mapper before this mapper runs.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TeacherActivityFeedFragment.Mapper teacherActivityFeedFragmentFieldMapper = new TeacherActivityFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates the field reading to TeacherActivityFeedFragment.Mapper.
          final TeacherActivityFeedFragment teacherActivityFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityFeedFragment>() {
            @Override
            public TeacherActivityFeedFragment read(ResponseReader reader) {
              return teacherActivityFeedFragmentFieldMapper.map(reader);
            }
          });
          // If the fragment reader returned null, the Fragments constructor would throw, so a
          // typed wrapper always carries its fragment.
          return new Fragments(teacherActivityFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the second step of Metadata.Mapper, for __typename GuardianActivityFeed. Its
   * fragment selects child, creator with studentId, media and showHappenedAt, as listed in
   * GuardianActivityFeedFragment.
   */
  public static class AsGuardianActivityFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsGuardianActivityFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields follow __typename in the same object, as in the other wrappers.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGuardianActivityFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGuardianActivityFeed) {
        AsGuardianActivityFeed that = (AsGuardianActivityFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsGuardianActivityFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsGuardianActivityFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsGuardianActivityFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsGuardianActivityFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads __typename and then the fragment from the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsGuardianActivityFeed(__typename, fragments);
      }
    }

    /**
     * Holds the GuardianActivityFeedFragment for this wrapper; the fragment is required.
     */
    public static class Fragments {
      final GuardianActivityFeedFragment guardianActivityFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(GuardianActivityFeedFragment guardianActivityFeedFragment) {
        this.guardianActivityFeedFragment = Utils.checkNotNull(guardianActivityFeedFragment, "guardianActivityFeedFragment == null");
      }

      public GuardianActivityFeedFragment guardianActivityFeedFragment() {
        return this.guardianActivityFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment fields at the wrapper's level.
            writer.writeFragment(guardianActivityFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianActivityFeedFragment=" + guardianActivityFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.guardianActivityFeedFragment.equals(that.guardianActivityFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.guardianActivityFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .guardianActivityFeedFragment(this.guardianActivityFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianActivityFeedFragment guardianActivityFeedFragment;

        Builder() {
        }

        public Builder guardianActivityFeedFragment(
            GuardianActivityFeedFragment guardianActivityFeedFragment) {
          this.guardianActivityFeedFragment = guardianActivityFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(guardianActivityFeedFragment, "guardianActivityFeedFragment == null");
          return new Fragments(guardianActivityFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition; Metadata.Mapper already matched GuardianActivityFeed.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianActivityFeedFragment.Mapper guardianActivityFeedFragmentFieldMapper = new GuardianActivityFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final GuardianActivityFeedFragment guardianActivityFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianActivityFeedFragment>() {
            @Override
            public GuardianActivityFeedFragment read(ResponseReader reader) {
              return guardianActivityFeedFragmentFieldMapper.map(reader);
            }
          });
          // Throws through the constructor if the fragment came back null.
          return new Fragments(guardianActivityFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the third step, for GuardianCollectionFeed. Its fragment adds sourceFeedId, which
   * the guardian activity branch does not select.
   */
  public static class AsGuardianCollectionFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsGuardianCollectionFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename first, then the collection fragment's fields into the same writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGuardianCollectionFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGuardianCollectionFeed) {
        AsGuardianCollectionFeed that = (AsGuardianCollectionFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Rebuilds the fragments holder through the mutator; the result must still hold a
       * GuardianCollectionFeedFragment.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsGuardianCollectionFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsGuardianCollectionFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsGuardianCollectionFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsGuardianCollectionFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same two-step read as the other wrappers, with no type check at this level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsGuardianCollectionFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required GuardianCollectionFeedFragment.
     */
    public static class Fragments {
      final GuardianCollectionFeedFragment guardianCollectionFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(GuardianCollectionFeedFragment guardianCollectionFeedFragment) {
        this.guardianCollectionFeedFragment = Utils.checkNotNull(guardianCollectionFeedFragment, "guardianCollectionFeedFragment == null");
      }

      public GuardianCollectionFeedFragment guardianCollectionFeedFragment() {
        return this.guardianCollectionFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Fragment output is merged into the wrapper's object.
            writer.writeFragment(guardianCollectionFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianCollectionFeedFragment=" + guardianCollectionFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.guardianCollectionFeedFragment.equals(that.guardianCollectionFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.guardianCollectionFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .guardianCollectionFeedFragment(this.guardianCollectionFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianCollectionFeedFragment guardianCollectionFeedFragment;

        Builder() {
        }

        public Builder guardianCollectionFeedFragment(
            GuardianCollectionFeedFragment guardianCollectionFeedFragment) {
          this.guardianCollectionFeedFragment = guardianCollectionFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(guardianCollectionFeedFragment, "guardianCollectionFeedFragment == null");
          return new Fragments(guardianCollectionFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Unconditional fragment read, since the type was settled earlier.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianCollectionFeedFragment.Mapper guardianCollectionFeedFragmentFieldMapper = new GuardianCollectionFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final GuardianCollectionFeedFragment guardianCollectionFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianCollectionFeedFragment>() {
            @Override
            public GuardianCollectionFeedFragment read(ResponseReader reader) {
              return guardianCollectionFeedFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment.
          return new Fragments(guardianCollectionFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the fourth step, for GuardianTaskFeed. Its fragment includes completedSortNumber
   * and a nested teacherTaskFeed with the task's requirements and visibility.
   */
  public static class AsGuardianTaskFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsGuardianTaskFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename first, then the task fragment's fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGuardianTaskFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGuardianTaskFeed) {
        AsGuardianTaskFeed that = (AsGuardianTaskFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Mutator edit of the holder. Starting blank requires guardianTaskFeedFragment to be
       * supplied.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsGuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsGuardianTaskFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsGuardianTaskFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsGuardianTaskFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the type name, then the fragment, from the same reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsGuardianTaskFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required GuardianTaskFeedFragment.
     */
    public static class Fragments {
      final GuardianTaskFeedFragment guardianTaskFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(GuardianTaskFeedFragment guardianTaskFeedFragment) {
        this.guardianTaskFeedFragment = Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
      }

      public GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return this.guardianTaskFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the task fragment at the wrapper's level.
            writer.writeFragment(guardianTaskFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianTaskFeedFragment=" + guardianTaskFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.guardianTaskFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .guardianTaskFeedFragment(this.guardianTaskFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianTaskFeedFragment guardianTaskFeedFragment;

        Builder() {
        }

        public Builder guardianTaskFeedFragment(
            GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(guardianTaskFeedFragment, "guardianTaskFeedFragment == null");
          return new Fragments(guardianTaskFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions; the GuardianTaskFeed match happened in Metadata.Mapper.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment fails here through the constructor.
          return new Fragments(guardianTaskFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the fifth step, for TeacherCollectionFeed. Its fragment has the collection
   * fields, including sourceFeedId, with a creator that has no studentId.
   */
  public static class AsTeacherCollectionFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsTeacherCollectionFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename, then the teacher collection fragment's fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTeacherCollectionFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTeacherCollectionFeed) {
        AsTeacherCollectionFeed that = (AsTeacherCollectionFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsTeacherCollectionFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsTeacherCollectionFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsTeacherCollectionFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsTeacherCollectionFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Two reads from the same reader, as in every typed wrapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsTeacherCollectionFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required TeacherCollectionFeedFragment.
     */
    public static class Fragments {
      final TeacherCollectionFeedFragment teacherCollectionFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(TeacherCollectionFeedFragment teacherCollectionFeedFragment) {
        this.teacherCollectionFeedFragment = Utils.checkNotNull(teacherCollectionFeedFragment, "teacherCollectionFeedFragment == null");
      }

      public TeacherCollectionFeedFragment teacherCollectionFeedFragment() {
        return this.teacherCollectionFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment into the current object.
            writer.writeFragment(teacherCollectionFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherCollectionFeedFragment=" + teacherCollectionFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.teacherCollectionFeedFragment.equals(that.teacherCollectionFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.teacherCollectionFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .teacherCollectionFeedFragment(this.teacherCollectionFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherCollectionFeedFragment teacherCollectionFeedFragment;

        Builder() {
        }

        public Builder teacherCollectionFeedFragment(
            TeacherCollectionFeedFragment teacherCollectionFeedFragment) {
          this.teacherCollectionFeedFragment = teacherCollectionFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teacherCollectionFeedFragment, "teacherCollectionFeedFragment == null");
          return new Fragments(teacherCollectionFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No condition at this level.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TeacherCollectionFeedFragment.Mapper teacherCollectionFeedFragmentFieldMapper = new TeacherCollectionFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeacherCollectionFeedFragment teacherCollectionFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherCollectionFeedFragment>() {
            @Override
            public TeacherCollectionFeedFragment read(ResponseReader reader) {
              return teacherCollectionFeedFragmentFieldMapper.map(reader);
            }
          });
          // The constructor enforces that the fragment is present.
          return new Fragments(teacherCollectionFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the sixth step, for TeacherTaskFeed. Its fragment uses childId for isFinished and
   * finishedGuardianTaskFeed, so its contents depend on the childId variable.
   */
  public static class AsTeacherTaskFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsTeacherTaskFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename, then the teacher task fragment's fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTeacherTaskFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTeacherTaskFeed) {
        AsTeacherTaskFeed that = (AsTeacherTaskFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Mutator edit. Starting blank requires teacherTaskFeedFragment to be set.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsTeacherTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsTeacherTaskFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsTeacherTaskFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsTeacherTaskFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads __typename and then the fragment from the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsTeacherTaskFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required TeacherTaskFeedFragment.
     */
    public static class Fragments {
      final TeacherTaskFeedFragment teacherTaskFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(TeacherTaskFeedFragment teacherTaskFeedFragment) {
        this.teacherTaskFeedFragment = Utils.checkNotNull(teacherTaskFeedFragment, "teacherTaskFeedFragment == null");
      }

      public TeacherTaskFeedFragment teacherTaskFeedFragment() {
        return this.teacherTaskFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment fields at the wrapper's level.
            writer.writeFragment(teacherTaskFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherTaskFeedFragment=" + teacherTaskFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.teacherTaskFeedFragment.equals(that.teacherTaskFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.teacherTaskFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .teacherTaskFeedFragment(this.teacherTaskFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherTaskFeedFragment teacherTaskFeedFragment;

        Builder() {
        }

        public Builder teacherTaskFeedFragment(
            TeacherTaskFeedFragment teacherTaskFeedFragment) {
          this.teacherTaskFeedFragment = teacherTaskFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teacherTaskFeedFragment, "teacherTaskFeedFragment == null");
          return new Fragments(teacherTaskFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Condition-free read; TeacherTaskFeed was matched before this point.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TeacherTaskFeedFragment.Mapper teacherTaskFeedFragmentFieldMapper = new TeacherTaskFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeacherTaskFeedFragment teacherTaskFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskFeedFragment>() {
            @Override
            public TeacherTaskFeedFragment read(ResponseReader reader) {
              return teacherTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a missing fragment.
          return new Fragments(teacherTaskFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the seventh step, for AlbumShareFeed. Its fragment carries shareConfig, whose
   * value is read through AlbumShareConfigFragment.
   */
  public static class AsAlbumShareFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsAlbumShareFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename, then the album share fragment's fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAlbumShareFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAlbumShareFeed) {
        AsAlbumShareFeed that = (AsAlbumShareFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsAlbumShareFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsAlbumShareFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsAlbumShareFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsAlbumShareFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same two-step read from one reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsAlbumShareFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required AlbumShareFeedFragment.
     */
    public static class Fragments {
      final AlbumShareFeedFragment albumShareFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(AlbumShareFeedFragment albumShareFeedFragment) {
        this.albumShareFeedFragment = Utils.checkNotNull(albumShareFeedFragment, "albumShareFeedFragment == null");
      }

      public AlbumShareFeedFragment albumShareFeedFragment() {
        return this.albumShareFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the share fragment into the current object.
            writer.writeFragment(albumShareFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "albumShareFeedFragment=" + albumShareFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.albumShareFeedFragment.equals(that.albumShareFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.albumShareFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .albumShareFeedFragment(this.albumShareFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private AlbumShareFeedFragment albumShareFeedFragment;

        Builder() {
        }

        public Builder albumShareFeedFragment(
            AlbumShareFeedFragment albumShareFeedFragment) {
          this.albumShareFeedFragment = albumShareFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(albumShareFeedFragment, "albumShareFeedFragment == null");
          return new Fragments(albumShareFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition here.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AlbumShareFeedFragment.Mapper albumShareFeedFragmentFieldMapper = new AlbumShareFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AlbumShareFeedFragment albumShareFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AlbumShareFeedFragment>() {
            @Override
            public AlbumShareFeedFragment read(ResponseReader reader) {
              return albumShareFeedFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment fails through the constructor.
          return new Fragments(albumShareFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the eighth step, for CompanionFeed. In its fragment the companion field is
   * aliased as companionInfo and read through CompanionFragment.
   */
  public static class AsCompanionFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsCompanionFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename, then the companion fragment's fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCompanionFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCompanionFeed) {
        AsCompanionFeed that = (AsCompanionFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Mutator edit. Starting blank requires companionFeedFragment to be supplied.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsCompanionFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsCompanionFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsCompanionFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsCompanionFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the type name and the fragment from the same object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsCompanionFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required CompanionFeedFragment.
     */
    public static class Fragments {
      final CompanionFeedFragment companionFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(CompanionFeedFragment companionFeedFragment) {
        this.companionFeedFragment = Utils.checkNotNull(companionFeedFragment, "companionFeedFragment == null");
      }

      public CompanionFeedFragment companionFeedFragment() {
        return this.companionFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment at the wrapper's level.
            writer.writeFragment(companionFeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "companionFeedFragment=" + companionFeedFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.companionFeedFragment.equals(that.companionFeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.companionFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .companionFeedFragment(this.companionFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private CompanionFeedFragment companionFeedFragment;

        Builder() {
        }

        public Builder companionFeedFragment(CompanionFeedFragment companionFeedFragment) {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(companionFeedFragment, "companionFeedFragment == null");
          return new Fragments(companionFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Empty conditions; CompanionFeed was already matched.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CompanionFeedFragment companionFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionFeedFragment>() {
            @Override
            public CompanionFeedFragment read(ResponseReader reader) {
              return companionFeedFragmentFieldMapper.map(reader);
            }
          });
          // The constructor enforces that the fragment is present.
          return new Fragments(companionFeedFragment);
        }
      }
    }
  }

  /**
   * Wrapper from the ninth and last typed step, for HabitClockGuardianFeed. It holds
   * GuardianHabitFragment, whose name differs from the type it applies to.
   */
  public static class AsHabitClockGuardianFeed implements Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsHabitClockGuardianFeed(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // __typename, then the habit fragment's fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsHabitClockGuardianFeed{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsHabitClockGuardianFeed) {
        AsHabitClockGuardianFeed that = (AsHabitClockGuardianFeed) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Mutator edit. Starting blank requires guardianHabitFragment to be set.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder fragmentsBuilder;
        if (this.fragments != null) {
          fragmentsBuilder = this.fragments.toBuilder();
        } else {
          fragmentsBuilder = Fragments.builder();
        }
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public AsHabitClockGuardianFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AsHabitClockGuardianFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsHabitClockGuardianFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsHabitClockGuardianFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same two-step read from one reader.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsHabitClockGuardianFeed(__typename, fragments);
      }
    }

    /**
     * Holds the required GuardianHabitFragment.
     */
    public static class Fragments {
      final GuardianHabitFragment guardianHabitFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(GuardianHabitFragment guardianHabitFragment) {
        this.guardianHabitFragment = Utils.checkNotNull(guardianHabitFragment, "guardianHabitFragment == null");
      }

      public GuardianHabitFragment guardianHabitFragment() {
        return this.guardianHabitFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the habit fragment into the current object.
            writer.writeFragment(guardianHabitFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianHabitFragment=" + guardianHabitFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.guardianHabitFragment.equals(that.guardianHabitFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.guardianHabitFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .guardianHabitFragment(this.guardianHabitFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianHabitFragment guardianHabitFragment;

        Builder() {
        }

        public Builder guardianHabitFragment(GuardianHabitFragment guardianHabitFragment) {
          this.guardianHabitFragment = guardianHabitFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(guardianHabitFragment, "guardianHabitFragment == null");
          return new Fragments(guardianHabitFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition here; the match on HabitClockGuardianFeed happened earlier.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GuardianHabitFragment.Mapper guardianHabitFragmentFieldMapper = new GuardianHabitFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Field reading is delegated to GuardianHabitFragment.Mapper.
          final GuardianHabitFragment guardianHabitFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianHabitFragment>() {
            @Override
            public GuardianHabitFragment read(ResponseReader reader) {
              return guardianHabitFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment makes the constructor throw, which ends the mapping of this metadata
          // object.
          return new Fragments(guardianHabitFragment);
        }
      }
    }
  }
}
