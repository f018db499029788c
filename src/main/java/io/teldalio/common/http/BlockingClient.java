/*
 * Synchronous HTTP contract: each verb call returns the reply converted into the given reflective
 * Type, or throws InvocationError whose ErrorType classifies the failure. GET, DELETE and HEAD
 * take no body; POST, PUT and PATCH take an object body; every verb also has an overload that adds
 * request headers.
 */
package io.teldalio.common.http;

import java.lang.reflect.Type;
import java.util.Map;

public interface BlockingClient {
    <T> T get(String url, Type type) throws InvocationError;

    <T> T get(String url, Map<String, String> headers, Type type) throws InvocationError;

    <T> T delete(String url, Type type) throws InvocationError;

    <T> T delete(String url, Map<String, String> headers, Type type) throws InvocationError;

    <T> T head(String url, Type type) throws InvocationError;

    <T> T head(String url, Map<String, String> headers, Type type) throws InvocationError;

    <T> T post(String url, Object body, Type type) throws InvocationError;

    <T> T post(String url, Map<String, String> headers, Object body, Type type) throws InvocationError;

    <T> T put(String url, Object body, Type type) throws InvocationError;

    <T> T put(String url, Map<String, String> headers, Object body, Type type) throws InvocationError;

    <T> T patch(String url, Object body, Type type) throws InvocationError;

    <T> T patch(String url, Map<String, String> headers, Object body, Type type) throws InvocationError;
}
