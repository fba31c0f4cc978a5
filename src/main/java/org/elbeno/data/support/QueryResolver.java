package org.elbeno.data.support;

import org.springframework.stereotype.Component;

/**
 * Spring bean that every repository takes in its constructor.
 */
@Component
public class QueryResolver
{
}
